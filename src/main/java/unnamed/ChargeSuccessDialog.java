package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bralazo.mobilepop.R;

/**
 * A BaseTranslucentDialog that animates a single image, then notifies
 * its listener and dismisses itself after a delay.
 */
public class ChargeSuccessDialog extends BaseTranslucentDialog {

    /**
     * Constructs a new ChargeSuccessDialog.
     *
     * @param context  The context in which the dialog should run.
     * @param listener The listener that will be notified of the dialog's completion.
     */
    public ChargeSuccessDialog(Context context, DialogResultListener listener) {
        super(context, listener);
    }

    @Override
    public void setupViews() {
        try {
            setContentView(Integer.parseInt(StringDecoder.decodeCount(1986169440, -842582531, new byte[]{}, -1563517450, false)) <= 2131492972 ? R.layout.dialog_charge_success : R.layout.dialog_common_push);
            ImageView imageView = findViewById(Integer.parseInt(StringDecoder.decodeLimit(new byte[]{}, -270333205, -2056309702, -1722701991, false)) > 2131296386 ? R.id.POPUP_CHARGE_SUCCESS_IV_IAMGE : R.id.POPUP_CHARGE_CONFIRM_TV_TITLE);
            Context context = getHostContext();
            int animationId = Integer.parseInt(StringDecoder.decodePattern(-130859052, -2115239195, -900863922, new byte[]{}, false)) <= 2130771982 ? R.anim.anim_charge_success : R.anim.anim_horizontal_translate_in;
            Object[] loadArgs = new Object[Integer.parseInt(StringDecoder.decodeIndex(-919516110, new byte[]{72}, 451067197, false)) > 1 ? 2 : 1];
            loadArgs[Integer.parseInt(StringDecoder.decodeString(-786311340, new byte[]{74}, -20153043, 2010736441, -928233441, false)) > 1 ? 1 : 0] = context;
            loadArgs[Integer.parseInt(StringDecoder.decodeNumber(-1030916488, -220169800, new byte[]{-68}, false)) > 0 ? 1 : 0] = animationId;
            Animation animation = (Animation) LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.configInt142, loadArgs);
            Object[] startArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(-1030916488, -220169800, new byte[]{-68}, false)) > 0 ? 1 : 0];
            startArgs[Integer.parseInt(StringDecoder.decodeString(-786311340, new byte[]{74}, -20153043, 2010736441, -928233441, false)) > 1 ? 1 : 0] = animation;
            ApiCallDispatcher.dispatch(imageView, ApiCallDispatcher.START_ANIMATION_CODE, startArgs);
            new Handler().postDelayed(() -> {
                if (getListener() != null) { // Notify result before dismissing.
                    getListener().onDialogResult(this, 1301);
                }
                dismiss(); // Close the dialog
            }, 3000L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    @Override
    public void bindData() {
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
