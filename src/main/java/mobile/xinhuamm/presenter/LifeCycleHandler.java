package mobile.xinhuamm.presenter;

import android.content.Intent;

/**
 * Receives the lifecycle of the activity a presenter was started with. The activity calls the
 * public dispatch methods; subclasses override the protected handlers they need.
 */
public class LifeCycleHandler {

	/**
	 * The dispatch methods are final, so the activity always reaches the handlers. Subclasses
	 * override the protected handle methods instead.
	 */
	public final void dispatchOnStart() {
		handleOnStart();
	}

	public final void dispatchOnDestroy() {
		handleOnDestroy();
	}

	public final void dispatchOnActivityResult(int requestCode, int resultCode, Intent data) {
		handleOnActivityResult(requestCode, resultCode, data);
	}

	protected void handleOnStart() {
	}

	protected void handleOnDestroy() {
	}

	protected void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
