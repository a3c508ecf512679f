package unnamed;

/** A screen's load or reload, run when asked for. */
public interface ModulePageTask {
	void execute();
}
