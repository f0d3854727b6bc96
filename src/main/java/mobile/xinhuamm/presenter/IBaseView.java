/*
 * Contract that every view keeps: it takes its presenter of type T and shows error text.
 */
package mobile.xinhuamm.presenter;

public interface IBaseView<T> {

	public void setPresenter(T presenter);

	public void showErrorTips(String errorMessage);
}
