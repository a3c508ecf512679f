/*
 * Fills the person detail page's widgets from one PersonDetail. The header shows the profile
 * (avatar, name, gender icon, summary, remark and three stat blocks) and up to two buttons. The
 * list part gets a fresh adapter over the item list and an optional more link. Each optional piece
 * is hidden when its data is null or an empty string, so a reused view keeps no stale content.
 * Click listeners created here receive this runnable, which gives them the activity.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.PersonDetailPageView;

public final class PersonDetailUpdateRunnable implements Runnable {

    private PersonDetailPageView view;
    /**
     * May be null, in which case run changes nothing.
     */
    private PersonDetail data;
    /**
     * Package-visible so the click listeners built here can reach it.
     */
    final BaseActivity activity;
    public PersonDetailUpdateRunnable(PersonDetailPageView view, PersonDetail data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    public final void run() {
        if (data != null) {
            // A null profile hides the whole header, and data.header itself must be non-null
            // because it is dereferenced here.
            PersonProfile persondetaildata = data.header.profile;
            if (persondetaildata != null) {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
                if (persondetaildata != null) {
                    // Missing text arrives as an empty string and hides its view. These fields are
                    // dereferenced, so none of them may be null.
                    if (!persondetaildata.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                        // The same value i, from DensityUtils.dipToPx with 64, is passed as both
                        // width and height to getImageUrl, so the avatar is requested as a square.
                        int i = DensityUtils.dipToPx(activity, 64F);
                        PersonDetailPageView.getActivity(view).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, persondetaildata.avatarUrl, i, i), PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                    }
                    if (!persondetaildata.name.equals("")) {
                        PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(view).setText(persondetaildata.name);
                    } else {
                        PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                    }
                    // There are only two icons, so any profile not marked female gets the male
                    // one.
                    if (persondetaildata.female) {
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.title_icon_female_gray);
                    } else {
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.title_icon_male_gray);
                    }
                    if (!persondetaildata.summary.equals("")) {
                        PersonDetailPageView.getSummaryView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSummaryView(view).setText(persondetaildata.summary);
                    } else {
                        PersonDetailPageView.getSummaryView(view).setVisibility(View.GONE);
                    }
                    if (!persondetaildata.remark.equals("")) {
                        PersonDetailPageView.getRemarkView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getRemarkView(view).setText(persondetaildata.remark);
                    } else {
                        PersonDetailPageView.getRemarkView(view).setVisibility(View.GONE);
                    }
                    // the three stat blocks share the width equally
                    PersonDetailPageView.getLeftStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    // Each of these widths is screen width / 3 - 10 in integer division, so a 1080
                    // px screen gives 360 - 10 = 350 px per block.
                    PersonDetailPageView.getMiddleStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getRightStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    // Counts go through StringBuilder because setText with a bare int is read as a
                    // string resource id.
                    PersonDetailPageView.getLeftCountView(view).setText((new StringBuilder()).append(persondetaildata.leftStat.count).toString());
                    PersonDetailPageView.getLeftLabelView(view).setText(persondetaildata.leftStat.label);
                    PersonDetailPageView.getMiddleCountView(view).setText((new StringBuilder()).append(persondetaildata.middleStat.count).toString());
                    PersonDetailPageView.getMiddleLabelView(view).setText(persondetaildata.middleStat.label);
                    PersonDetailPageView.getRightCountView(view).setText((new StringBuilder()).append(persondetaildata.rightStat.count).toString());
                    PersonDetailPageView.getRightLabelView(view).setText(persondetaildata.rightStat.label);
                    // Each stat block gets a new listener carrying the profile, replacing any
                    // listener from an earlier bind.
                    PersonDetailPageView.getLeftStatLayout(view).setOnClickListener(new LeftStatClickListener(this, persondetaildata));
                    PersonDetailPageView.getMiddleStatLayout(view).setOnClickListener(new MiddleStatClickListener(this, persondetaildata));
                    PersonDetailPageView.getRightStatLayout(view).setOnClickListener(new RightStatClickListener(this, persondetaildata));
                }
                // Buttons are handled only inside this profile branch; with a null profile only
                // the header layout is hidden and the buttons are left untouched.
                PersonButton personinfobutton = data.header.primaryButton;
                if (personinfobutton != null) {
                    PersonDetailPageView.getPrimaryButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(view).setText(personinfobutton.text);
                    // An active button is green with white text. An inactive
                    // one is white with dark green text. Both stay clickable.
                    if (personinfobutton.active) {
                        PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.shape_green_button);
                        PersonDetailPageView.getPrimaryButton(view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.shape_white_button);
                        PersonDetailPageView.getPrimaryButton(view).setTextColor(view.getResources().getColor(R.color.darkgreen));
                    }
                    // The listener is replaced on every bind, whatever the active state.
                    PersonDetailPageView.getPrimaryButton(view).setOnClickListener(new PrimaryButtonClickListener(this, personinfobutton));
                } else {
                    PersonDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
                }
                // The same local is reused for the secondary button.
                personinfobutton = data.header.secondaryButton;
                if (personinfobutton != null) {
                    PersonDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getSecondaryButton(view).setText(personinfobutton.text);
                    // An inactive secondary button stays visible but disabled. It keeps whatever
                    // listener it had before.
                    if (personinfobutton.active) {
                        PersonDetailPageView.getSecondaryButton(view).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(view).setOnClickListener(new SecondaryButtonClickListener(this, personinfobutton));
                    } else {
                        PersonDetailPageView.getSecondaryButton(view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
            }
            // The item list is handled whether or not the header was shown.
            PersonItemList itemlist = data.itemList;
            if (itemlist != null) {
                PersonDetailPageView.getItemListView(view).setVisibility(View.VISIBLE);
                // A new adapter is built on every run rather than updating the old one.
                PersonItemListAdapter itemlistadapter = new PersonItemListAdapter(view, activity, itemlist.items);
                PersonDetailPageView.getItemListView(view).setAdapter(itemlistadapter);
                // The more link appears only when the list carries a more action, and its listener
                // gets the whole list.
                if (itemlist.moreAction != null) {
                    PersonDetailPageView.getMoreView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreView(view).setOnClickListener(new MoreItemsClickListener(this, itemlist));
                } else {
                    PersonDetailPageView.getMoreView(view).setVisibility(View.GONE);
                }
            } else {
                // With no list, both the list view and the more link are hidden, so no stale more
                // link remains.
                PersonDetailPageView.getItemListView(view).setVisibility(View.GONE);
                PersonDetailPageView.getMoreView(view).setVisibility(View.GONE);
            }
        }
    }
}
