/*
 * Shows one ViewPager page per ResBanner in banners and opens the banner's deep link when a page
 * is clicked. instantiateItem gets a LayoutInflater for context and inflates an ImageView. It
 * passes this adapter and the banner at that position to the view. It then builds a Glide request
 * from the banner's image URL with R.drawable.ic_default as placeholder, adds the view to the
 * container and returns it as the page key. destroyItem hands that same object back against the
 * container. onClick acts only when the object it reads from the clicked view is a ResBanner.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResBanner;

import java.util.List;

import lombok.SneakyThrows;

public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener
{
    /**
     * Used both to obtain the LayoutInflater for each page and as the context for
     * DeepLinkManager.openDeepLink.
     */
    public final Context context;

    /**
     * Stored as the reference passed in; its size is the page count and its entries feed each page
     * by position.
     */
    public final List<ResBanner> banners;


    public BannerPagerAdapter(Context context, List<ResBanner> banners)
    {
        this.context = context;
        this.banners = banners;
    }


    /**
     * object is whatever instantiateItem returned for this position, which is the inflated view
     * itself, so the cast to View holds for pages made by this adapter.
     */
    @Override
    @SneakyThrows
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        View view = (View) object;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntI(877222934, 71417018, 858520999, 1208725325, new byte[]{-11}, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) <= 1 ? 0 : 1] = view;
        // Paired with the addViewCode dispatch at the end of instantiateItem, so every added page
        // is handed back against the same container.
        LibraryCallDispatcher.dispatchLibraryCall(container, LibraryCallDispatcher.removeViewCode, args);
    }


    @Override
    @SneakyThrows
    public int getCount()
    {
        // The dispatch result is unboxed from Integer, so a null result would throw
        // NullPointerException rather than report zero pages.
        return (Integer) ReflectiveCallDispatcher.dispatchCall(banners, ReflectiveCallDispatcher.sizeCode, new Object[Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) <= 1 ? 0 : 1]);
    }


    /**
     * The order matters: the view is fully set up and added to the container before it is
     * returned, because PagerAdapter expects instantiateItem to place the page and return a key
     * that isViewFromObject can match.
     */
    @Override
    @SneakyThrows
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object[] inflaterArgs = new Object[Integer.parseInt(StringDecoder.decodeIntI(877222934, 71417018, 858520999, 1208725325, new byte[]{-11}, false)) > 0 ? 1 : 0];
        inflaterArgs[Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) > 1 ? 1 : 0] = context;
        LayoutInflater inflater = (LayoutInflater) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.inflaterCode, inflaterArgs);

        // Inflate arguments: layout id, parent, attachToRoot
        int layoutId = Integer.parseInt(StringDecoder.decodeIntF(1719738064, new byte[]{}, -313776960, 1447352126, 215494427, false)) <= 2131493070 ? R.layout.layout_main_banner : R.layout.layout_membership_barcode_dialog;
        boolean attachToRoot = Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) > 1;
        Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeIntC(new byte[]{28}, -454915028, -68678485, 635527527, false)) <= 4 ? 3 : 4];
        inflateArgs[Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) > 1 ? 1 : 0] = layoutId;
        inflateArgs[Integer.parseInt(StringDecoder.decodeIntI(877222934, 71417018, 858520999, 1208725325, new byte[]{-11}, false)) > 0 ? 1 : 0] = container;
        inflateArgs[Integer.parseInt(StringDecoder.decodeIntA(-751530940, new byte[]{82}, 1845925918, false)) <= 3 ? 2 : 3] = attachToRoot;
        // Whichever layout was chosen, its root is cast to ImageView, so a layout with any other
        // root type throws ClassCastException here.
        ImageView view = (ImageView) ReflectiveCallDispatcher.dispatchCall(inflater, ReflectiveCallDispatcher.inflateCode, inflateArgs);

        Object[] clickArgs = new Object[Integer.parseInt(StringDecoder.decodeIntI(877222934, 71417018, 858520999, 1208725325, new byte[]{-11}, false)) > 0 ? 1 : 0];
        clickArgs[Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) <= 1 ? 0 : 1] = this;
        // The adapter passes itself, which implements View.OnClickListener, so onClick below
        // receives this page's view.
        MethodDispatcher.invokeDispatch(view, MethodDispatcher.dispatchCode44, clickArgs);

        // position comes from the ViewPager and lies in the range 0 to getCount() minus 1, so with
        // 3 banners it is 0, 1 or 2.
        ResBanner banner = (ResBanner) ReflectiveCallDispatcher.dispatchCall(banners, ReflectiveCallDispatcher.getItemCode, new Object[]{position});

        // The banner is attached to the view before any click can happen; onClick relies on
        // reading a ResBanner back from the view.
        MethodDispatcher.invokeDispatch(view, MethodDispatcher.dispatchCode108, new Object[]{banner});

        RequestManager manager = (RequestManager) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.glideWithCode, new Object[]{view});
        // The chain runs inside out: a RequestManager for the view, a RequestBuilder given the
        // banner's full image URL, then ic_default as placeholder, then a ViewTarget for the same
        // view.
        ViewTarget target = (ViewTarget) ReflectiveCallDispatcher.dispatchCall((RequestBuilder) ReflectiveCallDispatcher.dispatchCall((RequestBuilder) ReflectiveCallDispatcher.dispatchCall(manager, ReflectiveCallDispatcher.loadCode, new Object[]{banner.getImageFullUrl()}), ReflectiveCallDispatcher.placeholderCode, new Object[]{R.drawable.ic_default}), ReflectiveCallDispatcher.intoCode, new Object[]{view});

        LibraryCallDispatcher.dispatchLibraryCall(container, LibraryCallDispatcher.addViewCode, new Object[]{view});

        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Picks one of two decoded comparisons depending on whether view and object are the same
        // reference; no other test is made.
        return view == object ? Integer.parseInt(StringDecoder.decodeIntI(877222934, 71417018, 858520999, 1208725325, new byte[]{-11}, false)) > 0 : Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) > 1;
    }


    @Override
    @SneakyThrows
    public void onClick(View view)
    {
        // The same lookup is dispatched twice, once for the instanceof test and again for the
        // cast, so a view whose lookup yields null or a non-banner does nothing on click.
        if (LibraryCallDispatcher.dispatchLibraryCall(view, LibraryCallDispatcher.configInt018, new Object[Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) > 1 ? 1 : 0]) instanceof ResBanner)
        {
            ResBanner banner = (ResBanner) LibraryCallDispatcher.dispatchLibraryCall(view, LibraryCallDispatcher.configInt018, new Object[Integer.parseInt(StringDecoder.decodeIntG(739490811, 360826894, new byte[]{59}, 2081017551, 339406450, false)) <= 1 ? 0 : 1]);
            // Passes the banner's action type, link URL, key and deep-link web URL, in that order,
            // with the adapter's context.
            DeepLinkManager.openDeepLink(context, banner.getActionType(), banner.getActionLinkUrl(), banner.getActionKey(), banner.getDeepLinkWebUrl());
        }
    }
}
