/*
 * Holds one V3MobilePlusCtl, obtained for the Context passed to the first getInstance call, and
 * routes its calls through MethodDispatcher. initWithToken stores the token, registers the shared
 * instance, then sends an int named mode with the token through dispatchCode131. checkStatus sends
 * the stored token through that same code, then passes this object in a second dispatch. isActive
 * asks the controller about the stored token, and release makes one more dispatch. The listener
 * callbacks are empty, so results reach callers only through return values.
 */
package unnamed;

import android.content.Context;

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;

import lombok.SneakyThrows;

public class MobilePlusManager implements V3MobilePlusResultListener
{
    /**
     * volatile so a thread that skips the lock in getInstance still sees a fully constructed
     * object.
     */
    public volatile static MobilePlusManager instance;

    /**
     * Null until initWithToken runs; isActive and checkStatus send whatever value is stored here,
     * null included.
     */
    public String token = null;
    public final V3MobilePlusCtl mobilePlusCtl;


    private MobilePlusManager(Context context)
    {
        mobilePlusCtl = V3MobilePlusCtl.getInstance(context);
        mobilePlusCtl.setIntroType(1);
    }


    /**
     * The context is used only when the instance is first created; later calls return the existing
     * object whatever context they pass.
     */
    public static MobilePlusManager getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (MobilePlusManager.class)
            {
                // Checked again under the lock so two threads that both saw null cannot each
                // construct an instance.
                if (instance == null)
                {
                    instance = new MobilePlusManager(context);
                }
            }
        }

        return instance;
    }


    @Override
    public void OnV3MobilePlusStarted()
    {
    }


    @Override
    public void OnV3MobilePlusStatus(int status, String msg)
    {
    }


    @Deprecated
    @Override
    public void OnPatchState(boolean state)
    {
    }


    @SneakyThrows
    public int initWithToken(String token)
    {
        if (mobilePlusCtl == null)
        {
            // Falls back to one of two negative codes, chosen by a decoded comparison, when there
            // is no controller.
            return Integer.parseInt(StringDecoder.decodeIntI(732229518, -1527378823, 2022751619, -457458471, new byte[]{29, 41}, false)) > -2 ? -1 : -2;
        }

        // Stored before any dispatch so later isActive and checkStatus calls use this token.
        this.token = token;

        // Register the shared instance as result listener
        Object[] listenerArgs = new Object[Integer.parseInt(StringDecoder.decodeIntF(1863442205, new byte[]{62}, 1636325675, 729489236, 1132231492, false)) > 0 ? 1 : 0];
        // The static instance is passed, which is this object when it was created through
        // getInstance; the Integer result is unboxed and dropped, so a null result would throw
        // NullPointerException.
        listenerArgs[Integer.parseInt(StringDecoder.decodeIntH(-118492155, -1966902908, 1119588863, new byte[]{-120}, -277204124, false)) > 1 ? 1 : 0] = instance;
        ((Integer) MethodDispatcher.invokeDispatch(mobilePlusCtl, MethodDispatcher.dispatchCode36, listenerArgs)).intValue();

        int mode = Integer.parseInt(StringDecoder.decodeIntF(1863442205, new byte[]{62}, 1636325675, 729489236, 1132231492, false)) > 0 ? 1 : 0;
        String currentToken = this.token;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntA(750638208, new byte[]{23}, -703628777, false)) <= 1 ? 1 : 2];
        args[Integer.parseInt(StringDecoder.decodeIntH(-118492155, -1966902908, 1119588863, new byte[]{-120}, -277204124, false)) > 1 ? 1 : 0] = mode;
        args[Integer.parseInt(StringDecoder.decodeIntF(1863442205, new byte[]{62}, 1636325675, 729489236, 1132231492, false)) <= 0 ? 0 : 1] = currentToken;

        return (Integer) MethodDispatcher.invokeDispatch(mobilePlusCtl, MethodDispatcher.dispatchCode131, args);
    }


    @SneakyThrows
    public int checkStatus()
    {
        // Computed the same way as initWithToken's fallback and returned only when the controller
        // is null.
        int fallback = Integer.parseInt(StringDecoder.decodeIntI(732229518, -1527378823, 2022751619, -457458471, new byte[]{29, 41}, false)) > -2 ? -1 : -2;

        if (mobilePlusCtl != null)
        {
            int mode = Integer.parseInt(StringDecoder.decodeIntA(750638208, new byte[]{23}, -703628777, false)) > 1 ? 2 : 1;
            String currentToken = token;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntA(750638208, new byte[]{23}, -703628777, false)) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeIntH(-118492155, -1966902908, 1119588863, new byte[]{-120}, -277204124, false)) > 1 ? 1 : 0] = mode;
            args[Integer.parseInt(StringDecoder.decodeIntF(1863442205, new byte[]{62}, 1636325675, 729489236, 1132231492, false)) > 0 ? 1 : 0] = currentToken;
            int resultCode = (Integer) MethodDispatcher.invokeDispatch(mobilePlusCtl, MethodDispatcher.dispatchCode131, args);

            Object[] listenerArgs = new Object[Integer.parseInt(StringDecoder.decodeIntF(1863442205, new byte[]{62}, 1636325675, 729489236, 1132231492, false)) > 0 ? 1 : 0];
            listenerArgs[Integer.parseInt(StringDecoder.decodeIntH(-118492155, -1966902908, 1119588863, new byte[]{-120}, -277204124, false)) <= 1 ? 0 : 1] = this;
            MethodDispatcher.invokeDispatch(mobilePlusCtl, MethodDispatcher.dispatchCode111, listenerArgs);

            // The returned code comes from the first dispatch; the later listener dispatch does
            // not change it.
            return resultCode;
        }

        return fallback;
    }


    @SneakyThrows
    public boolean isActive()
    {
        if (mobilePlusCtl == null)
        {
            return Integer.parseInt(StringDecoder.decodeIntH(-118492155, -1966902908, 1119588863, new byte[]{-120}, -277204124, false)) > 1;
        }

        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntF(1863442205, new byte[]{62}, 1636325675, 729489236, 1132231492, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeIntH(-118492155, -1966902908, 1119588863, new byte[]{-120}, -277204124, false)) > 1 ? 1 : 0] = token;

        // A null Boolean from the dispatch would throw NullPointerException on unboxing.
        return (Boolean) MethodDispatcher.invokeDispatch(mobilePlusCtl, MethodDispatcher.dispatchCode176, args);
    }


    @SneakyThrows
    public void release()
    {
        if (mobilePlusCtl != null)
        {
            ((Integer) MethodDispatcher.invokeDispatch(mobilePlusCtl, MethodDispatcher.getStatusCode, new Object[Integer.parseInt(StringDecoder.decodeIntH(-118492155, -1966902908, 1119588863, new byte[]{-120}, -277204124, false)) <= 1 ? 0 : 1])).intValue();
        }
    }


    // The names the screens call (IntroActivity, BaseActivity): running check, start, stop, installer
    public boolean isInitialized()
    {
        return isActive();
    }


    public boolean isValid()
    {
        return isActive();
    }


    public int getResultCode(String token)
    {
        // getResultCode and getCounter both run the full initWithToken path, so each call replaces
        // the stored token and registers the listener again.
        return initWithToken(token);
    }


    public int getCounter(String token)
    {
        return initWithToken(token);
    }


    public void stop()
    {
        // The result code from checkStatus is discarded.
        checkStatus();
    }


    public void clearSession()
    {
        release();
    }
}
