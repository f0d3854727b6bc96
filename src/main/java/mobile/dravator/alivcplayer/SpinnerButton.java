/*
 * A drop-down for picking one of three video quality levels. Tapping the current label opens or
 * closes a list of options. Tapping an option updates the label, reports the chosen quality
 * constant to an optional listener, collapses the list and writes the value to shared preferences.
 * The label shown at creation comes from that same preference, so the last pick survives a
 * restart. Labels and quality constants are matched by position in arrs and by option view id, so
 * the three branches in init, onSelectClick and showSpinners must stay in step.
 */
package mobile.dravator.alivcplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 画质选择SpinnerButton
 *
 */
public class SpinnerButton extends LinearLayout {
    private Context mContext;
    private LinearLayout llShowSpinner;
    private TextView selectedQu, originQu, highQu, standardQu;
    private boolean spIsShow;
    /**
     * The label order is original, high, standard. init, onSelectClick and showSpinners all index
     * this array, and showSpinners finds the selected option by equal text, so a label changed
     * here changes what all three match.
     */
    private String[] arrs = {"原画", "高清", "标清"};
    /**
     * Starts at the original-quality constant and changes only in onSelectClick; init sets the
     * label from preferences but does not touch this field.
     */
    private int videoQuality = VideoPlayerView.video_quality_original;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private OnSpinnerClickListener mOnSpinnerClickListener;

    public SpinnerButton(Context context) {
        // Goes through the layout constructor, so a button made in code gets its context field,
        // its child views and the saved quality as well.
        this(context, null);
    }

    public SpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mContext must be set before init runs, because init inflates the layout and opens
        // preferences with it.
        this.mContext = context;
        init();
    }

    public void setOnSpinnerClickListener(OnSpinnerClickListener onSpinnerClickListener) {
        this.mOnSpinnerClickListener = onSpinnerClickListener;
    }

    private void init() {
        // Inflated with a null root and then added, so the layout's root view takes this
        // LinearLayout's default child layout params rather than the layout_ attributes it
        // declares.
        View spinnerView = LayoutInflater.from(mContext).inflate(R.layout.view_spinner_button, null);
        addView(spinnerView);

        selectedQu = (TextView) spinnerView.findViewById(R.id.tv_seleceted);
        llShowSpinner = (LinearLayout) spinnerView.findViewById(R.id.ll_show_spinner);
        originQu = (TextView) spinnerView.findViewById(R.id.tv_ori_painting);
        highQu = (TextView) spinnerView.findViewById(R.id.tv_high_quality);
        standardQu = (TextView) spinnerView.findViewById(R.id.tv_standard);
        // The same private preference file is read here and written by saveQuToSp under the key
        // video_quality.
        sp = mContext.getSharedPreferences("Setting.config", Context.MODE_PRIVATE);
        // 1: 原画, 2: 标清, 3: 高清
        int vQFromSp = sp.getInt("video_quality", VideoPlayerView.video_quality_hd);
        if (VideoPlayerView.video_quality_original == vQFromSp) {
            selectedQu.setText(arrs[0]);
        } else if (VideoPlayerView.video_quality_sd == vQFromSp) {
            selectedQu.setText(arrs[2]);
        } else if (VideoPlayerView.video_quality_hd == vQFromSp) {
            selectedQu.setText(arrs[1]);
        }

        // All three options share one listener, which tells them apart by view id.
        originQu.setOnClickListener(onSelectClick);
        highQu.setOnClickListener(onSelectClick);
        standardQu.setOnClickListener(onSelectClick);
        selectedQu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list's current visibility, not spIsShow, decides whether a tap opens or
                // closes it.
                if (llShowSpinner.getVisibility() == VISIBLE) {
                    closeSpinner();
                } else {
                    showSpinners();
                }
            }
        });
    }

    /**
     * Field initializers run right after super() in the constructor and before init, so this
     * listener already exists when init attaches it.
     */
    private View.OnClickListener onSelectClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_ori_painting) {
                selectedQu.setText(arrs[0]);
                videoQuality = VideoPlayerView.video_quality_original;
            } else if (v.getId() == R.id.tv_high_quality) {
                selectedQu.setText(arrs[1]);
                videoQuality = VideoPlayerView.video_quality_hd;
            } else if (v.getId() == R.id.tv_standard) {
                selectedQu.setText(arrs[2]);
                videoQuality = VideoPlayerView.video_quality_sd;
            }

            // The listener gets the quality constant before the list collapses and the value is
            // saved; with no listener set, the pick is still shown and saved.
            if (null != mOnSpinnerClickListener) {
                mOnSpinnerClickListener.onSpinnerClick(videoQuality);
            }
            closeSpinner();
            saveQuToSp();
        }
    };

    private void saveQuToSp() {
        editor = sp.edit();
        editor.putInt("video_quality", videoQuality);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }

    private void showSpinners() {
        spIsShow = true;
        llShowSpinner.setVisibility(View.VISIBLE);
        selectedQu.setBackgroundResource(R.drawable.spinner_bottom_bg);

        // Highlights the option whose label equals the current text. trim drops stray spaces, and
        // text matching no entry of arrs leaves every option gray.
        String selectedStr = selectedQu.getText().toString().trim();
        if (arrs[0].equals(selectedStr)) {
            originQu.setTextColor(getResources().getColor(R.color.main_color));
        } else if (arrs[1].equals(selectedStr)) {
            highQu.setTextColor(getResources().getColor(R.color.main_color));
        } else if (arrs[2].equals(selectedStr)) {
            standardQu.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Public so the host can collapse the list from outside. Resetting all three option colors
     * undoes whichever single highlight showSpinners applied.
     */
    public void closeSpinner() {
        spIsShow = false;
        llShowSpinner.setVisibility(View.GONE);
        selectedQu.setBackgroundResource(R.drawable.spinner_bg);
        originQu.setTextColor(getResources().getColor(R.color.less_gray_setting));
        highQu.setTextColor(getResources().getColor(R.color.less_gray_setting));
        standardQu.setTextColor(getResources().getColor(R.color.less_gray_setting));
    }

    /**
     * Receives the picked value as one of VideoPlayerView's quality constants.
     */
    public interface OnSpinnerClickListener {
        void onSpinnerClick(int videoQuality);
    }
}
