package mobile.xinhuamm.presenter.news.detail;

import android.content.Context;

import mobile.xinhuamm.presenter.BasePresenter;

/**
 * Presenter of a news detail screen; the share callback screen only builds it.
 */
public class WebNewsDetailPresenter extends BasePresenter implements WebNewsDetailWrapper.Presenter {

	private Context mContext;
	private WebNewsDetailWrapper.ViewModel mVM;

	/**
	 * Only stores the context and the view; nothing is wired up until start().
	 */
	public WebNewsDetailPresenter(Context context, WebNewsDetailWrapper.ViewModel vm) {
		mContext = context;
		mVM = vm;
	}

	@Override
	public void start() {
		// Registers itself on the view first, then runs the base start.
		mVM.setPresenter(this);
		super.onStart(mContext);
	}
}
