package mobile.xinhuamm.presenter;

public interface IBasePresenter {

	/**
	 * Binds the presenter to its view and begins its work.
	 */
	public void start();
}
