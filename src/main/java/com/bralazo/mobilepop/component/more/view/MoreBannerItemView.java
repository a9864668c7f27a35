/*
 * Shows one banner image in the banner pager and opens its link when tapped. The constructor
 * inflates the item layout into this view, keeps the image view and registers this view as its
 * click listener. setBannerImage stores the banner data and loads its image URL through invoker
 * handles whose results are typed as Glide's RequestManager, RequestBuilder and ViewTarget.
 * setDefaultBannerImage shows a local resource instead. onClick passes the stored banner's action
 * fields to DeepLinkManager, and detaching from the window clears both fields.
 */
package com.bralazo.mobilepop.component.more.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResBannerInfoV2;

import unnamed.ReflectionInvoker;
import unnamed.TextViewInvoker;
import unnamed.StringResolver;
import unnamed.DeepLinkManager;

public class MoreBannerItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Set only in the constructor, so once onDetachedFromWindow nulls it the image setters have no
     * view to work on.
     */
    public ImageView imageView;
    /**
     * Null until setBannerImage runs and again after detach; onClick opens nothing while it is
     * null.
     */
    public ResBannerInfoV2 bannerInfo = null;

    public MoreBannerItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_pager_more_banner, this);
        this.imageView = (ImageView) findViewById(R.id.MORE_BANNER_ITEM_IV_IMAGE);
        // The item itself listens, so onClick receives taps on the image.
        this.imageView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // The argument array size and the compared id are derived from encoded values at runtime
            if (((Integer) ReflectionInvoker.invoke(v, ReflectionInvoker.getTagMethod,
                    new Object[Integer.parseInt(StringResolver.resolveCentered(-1720462429, -488864355, new byte[] {116},
                    -436234059, -2081800375, false)) <= 1 ? 0 : 1])).intValue()
                    == (Integer.parseInt(StringResolver.resolveThreeSeeds(-888558878, -1073281748, new byte[0], 1030877246,
                    false)) <= 2131296389 ? R.id.MORE_BANNER_ITEM_IV_IMAGE : R.id.MORE_MENU_IV_ICON)
                    && this.bannerInfo != null) {
                // Hands the four action fields to DeepLinkManager; how they are used is decided
                // there.
                DeepLinkManager.openDeepLink(getContext(), this.bannerInfo.actionType, this.bannerInfo.actionLinkUrl, this.bannerInfo.actionKey, this.bannerInfo.deepLinkWebUrl);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        // Dropping both references on detach releases the banner data and the image view; later
        // taps see a null banner and do nothing.
        this.imageView = null;
        this.bannerInfo = null;
        super.onDetachedFromWindow();
    }

    public void setBannerImage(ResBannerInfoV2 info) {
        try {
            // Storing the banner before loading lets a tap open its link even if the image load
            // fails; a null info is stored and then throws at getBannerImageUrl.
            this.bannerInfo = info;
            ImageView targetView = this.imageView;
            int glideWithMethod = TextViewInvoker.glideWithMethod;
            Object[] withArgs = new Object[Integer.parseInt(StringResolver.resolveThreeSeeds(-1322557969, -1523325049,
                    new byte[0], -312397447, false)) > 0 ? 1 : 0];
            withArgs[Integer.parseInt(StringResolver.resolveCentered(-1720462429, -488864355, new byte[] {116}, -436234059,
                    -2081800375, false)) > 1 ? 1 : 0] = targetView;
            // Called with a null receiver, so the resolved method runs as a static call with the
            // image view as its single argument.
            RequestManager requestManager = (RequestManager) TextViewInvoker.invoke(null, glideWithMethod, withArgs);
            String bannerImageUrl = info.getBannerImageUrl();
            int loadMethod = TextViewInvoker.loadMethod;
            Object[] loadArgs = new Object[Integer.parseInt(StringResolver.resolveThreeSeeds(-1322557969, -1523325049,
                    new byte[0], -312397447, false)) > 0 ? 1 : 0];
            loadArgs[Integer.parseInt(StringResolver.resolveCentered(-1720462429, -488864355, new byte[] {116}, -436234059,
                    -2081800375, false)) > 1 ? 1 : 0] = bannerImageUrl;
            RequestBuilder requestBuilder = (RequestBuilder) TextViewInvoker.invoke(requestManager, loadMethod, loadArgs);
            // One of two drawable ids is chosen by comparing a resolved number with a threshold
            // and then handed to the options step.
            int drawableId = Integer.parseInt(StringResolver.resolveThreeSeeds(2131208033, 1308460836,
                    new byte[0], -219488181, false)) > 2131231197
                    ? R.drawable.ic_default : R.drawable.ic_close;
            int applyOptionsMethod = TextViewInvoker.applyOptionsMethod;
            Object[] optionsArgs = new Object[Integer.parseInt(StringResolver.resolveThreeSeeds(-1322557969, -1523325049,
                    new byte[0], -312397447, false)) > 0 ? 1 : 0];
            optionsArgs[Integer.parseInt(StringResolver.resolveCentered(-1720462429, -488864355, new byte[] {116}, -436234059,
                    -2081800375, false)) > 1 ? 1 : 0] = drawableId;
            RequestBuilder optionsBuilder = (RequestBuilder) TextViewInvoker.invoke(requestBuilder, applyOptionsMethod, optionsArgs);
            ImageView imageView2 = this.imageView;
            int intoMethod = TextViewInvoker.intoMethod;
            Object[] intoArgs = new Object[Integer.parseInt(StringResolver.resolveThreeSeeds(-1322557969, -1523325049,
                    new byte[0], -312397447, false)) > 0 ? 1 : 0];
            // The slot test is written as <= 1 ? 0 : 1, which gives the same slot as > 1 ? 1 : 0
            // does above for the same value.
            intoArgs[Integer.parseInt(StringResolver.resolveCentered(-1720462429, -488864355, new byte[] {116}, -436234059,
                    -2081800375, false)) <= 1 ? 0 : 1] = imageView2;
            ViewTarget target = (ViewTarget) TextViewInvoker.invoke(optionsBuilder, intoMethod, intoArgs);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets resourceId on the image through setImageMethod without touching bannerInfo, so a banner
     * set earlier still opens its link on tap.
     */
    public void setDefaultBannerImage(int resourceId) {
        try {
            ImageView imageView2 = this.imageView;
            int setImageMethod = ReflectionInvoker.setImageMethod;
            Object[] imageArgs = new Object[Integer.parseInt(StringResolver.resolveThreeSeeds(-1322557969, -1523325049,
                    new byte[0], -312397447, false)) > 0 ? 1 : 0];
            imageArgs[Integer.parseInt(StringResolver.resolveCentered(-1720462429, -488864355, new byte[] {116}, -436234059,
                    -2081800375, false)) <= 1 ? 0 : 1] = resourceId;
            ReflectionInvoker.invoke(imageView2, setImageMethod, imageArgs);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast lets any throwable, checked or not, escape without
        // wrapping.
        throw (T) thrown;
    }
}
