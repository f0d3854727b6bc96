package mobile.xinhuamm.presenter.live;

import android.content.Context;
import android.os.Bundle;

import mobile.xinhuamm.presenter.BasePresenter;

/**
 * closeLive and deleteLive do nothing, so the view model's result handlers are never called from
 * here.
 */
public class LiveOperationPresenter extends BasePresenter implements LiveOperationWrapper.Presenter{

	private LiveOperationWrapper.ViewModel viewModel;
    private Context mContext;
	
	public LiveOperationPresenter(Context context, LiveOperationWrapper.ViewModel vm) {
		this.viewModel = vm;
		mContext = context;
	}

	@Override
	public void deleteLive(final long liveId) {
	}

	@Override
	public void closeLive(final long liveId) {
	}

	@Override
	public void start() {
		// The view is bound on start; stop must follow so the context is released.
		viewModel.setPresenter(this);
		super.onStart(mContext);
	}

	@Override
	public void stop() {
		super.onStop(mContext);
	}

	@Override
	protected void handleReply(Bundle data) {
		
	}
	
}
