package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A day to step through; its fields are given as java.util.Date gives them (year - 1900, month from 0). */
public final class DateCalendar {

	private final Calendar calendar = Calendar.getInstance();

	public DateCalendar(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
