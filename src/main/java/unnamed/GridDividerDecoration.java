/*
 * Paints the bg_divider drawable on top of a RecyclerView's items in onDrawOver. Every view and
 * drawable call goes through ApiCallDispatcher, ReflectiveCallDispatcher and MethodDispatcher
 * codes. The constructor loads the drawable once, and each draw reuses it after resetting its
 * bounds. A GridLayoutManager gets a horizontal bar under each child, plus a vertical bar to the
 * right of each child that is not in the last column. Any other manager gets a full-width bar
 * under each child, inset by the parent's padding. Throwables from the dispatchers pass out
 * unchecked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.mobilepop.R;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once in the constructor and reused for every divider. Each draw first resets its
     * bounds, so the bounds set last are still on it after onDrawOver returns.
     */
    public final Drawable divider;

    /**
     * 생성자
     *
     * @param context 컨텍스트
     */
    public GridDividerDecoration(Context context) {
        // ContextCompat resolves the drawable from the given context's resources and theme.
        divider = ContextCompat.getDrawable(context, R.drawable.bg_divider);
    }

    /**
     * 구분선 그려줌
     *
     * @param c      캔버스
     * @param parent 뷰 그룹
     * @param state  현재 상태
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        try {
            // The child count bounds both loops below. The argument array's length is 0 or 1,
            // depending on a decoded number compared with 1, and the same expression sizes the
            // other argument-free dispatches here.
            int childCount = (Integer) ApiCallDispatcher.dispatch(parent, ApiCallDispatcher.childCountCode,
                    new Object[Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836,
                    new byte[]{-120}, false)) > 1 ? 1 : 0]);

            RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) ApiCallDispatcher.dispatch(parent, ApiCallDispatcher.layoutManagerCode,
                    new Object[Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836,
                    new byte[]{-120}, false)) > 1 ? 1 : 0]);
            // Grid layouts need per-column geometry, so they take this branch; any other manager,
            // including a null one, falls to the single-column branch.
            if (manager instanceof GridLayoutManager) {
                int spanCount = (Integer) ApiCallDispatcher.dispatch((GridLayoutManager) manager, ApiCallDispatcher.spanCountCode,
                        new Object[Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836,
                        new byte[]{-120}, false)) > 1 ? 1 : 0]);
                int i;
                // The first child index is 0 or 1, chosen by the same decoded comparison used to
                // size the argument arrays.
                if (Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836, new byte[]{-120},
                        false)) > 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                for (; i < childCount; i++) {
                    // childArgs carries the child index i at position 0 or 1, as the decoded
                    // comparisons choose, and is passed with childAtCode to fetch the view.
                    Object[] childArgs = new Object[Integer.parseInt(StringDecoder.decodeSecondBytesThreeKeys(-1840761613, new byte[]{-35}, 717209372,
                            976199552, false)) > 0 ? 1 : 0];
                    childArgs[Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836, new byte[]{-120},
                            false)) > 1 ? 1 : 0] = i;
                    View view = (View) ApiCallDispatcher.dispatch(parent, ApiCallDispatcher.childAtCode, childArgs);
                    // The span index is read from the child's layout params, which are cast to
                    // GridLayoutManager.LayoutParams, so each child in this branch must carry grid
                    // params or the cast throws.
                    int spanIndex = (Integer) ApiCallDispatcher.dispatch((GridLayoutManager.LayoutParams) ReflectiveCallDispatcher.dispatchCall(view,
                            ReflectiveCallDispatcher.layoutParamsCode,
                            new Object[Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836,
                            new byte[]{-120}, false)) > 1 ? 1 : 0]), ApiCallDispatcher.spanIndexCode,
                            new Object[Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836,
                            new byte[]{-120}, false)) > 1 ? 1 : 0]);

                    // The horizontal extent assumes each column is as wide as this child and
                    // columns start at x = 0. With width 300 and span index 2, left = 600 and
                    // right = 900.
                    int left = ((Integer) MethodDispatcher.invokeDispatch(view, MethodDispatcher.getWidthCode,
                            new Object[Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836,
                            new byte[]{-120}, false)) > 1 ? 1 : 0])).intValue() * spanIndex;
                    int widthArgCount = Integer.parseInt(StringDecoder.decodeFifthBytes(1630612485, 234995097, -2071779458, 583374836,
                            new byte[]{-120}, false)) > 1 ? 1 : 0;
                    int right = ((Integer) MethodDispatcher.invokeDispatch(view, MethodDispatcher.getWidthCode, new Object[widthArgCount])).intValue() * (spanIndex + 1);
                    // The bar starts at the child's bottom edge and is as tall as the drawable's
                    // intrinsic height; a bottom of 480 and a height of 2 give a bar from 480 to
                    // 482.
                    int top = (Integer) ApiCallDispatcher.dispatch(view, ApiCallDispatcher.viewBottomCode, new Object[0]);
                    int bottom = ((Integer) ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.intrinsicHeightCode, new Object[0])).intValue() + top;

                    ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.setBoundsCode, new Object[]{left, top, right, bottom});
                    ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.drawCode, new Object[]{c});

                    // 마지막 열이 아니면 오른쪽 세로 구분선도 그림
                    if (spanIndex != spanCount - 1) {
                        // The vertical bar runs from the child's top down to the horizontal bar's
                        // bottom, starts at right and is as wide as the drawable's intrinsic
                        // width. With spanCount 3, only span indices 0 and 1 get one.
                        int verticalTop = (Integer) ApiCallDispatcher.dispatch(view, ApiCallDispatcher.viewTopCode, new Object[0]);
                        int verticalRight = ((Integer) ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.intrinsicWidthCode, new Object[0])).intValue() + right;
                        ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.setBoundsCode, new Object[]{right, verticalTop, verticalRight, bottom});
                        ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.drawCode, new Object[]{c});
                    }
                }
            } else {
                // Outside grids the bar spans the parent's content width, the same for every
                // child. A width of 1080 with padding 16 on each side gives left 16 and right
                // 1064.
                int left = (Integer) ApiCallDispatcher.dispatch(parent, ApiCallDispatcher.getPaddingLeftCode, new Object[0]);
                int right = ((Integer) ApiCallDispatcher.dispatch(parent, ApiCallDispatcher.getWidthCode, new Object[0])).intValue()
                        - ((Integer) ApiCallDispatcher.dispatch(parent, ApiCallDispatcher.getPaddingRightCode, new Object[0])).intValue();
                for (int i = 0; i < childCount; i++) {
                    View view = (View) ApiCallDispatcher.dispatch(parent, ApiCallDispatcher.childAtCode, new Object[]{i});
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ReflectiveCallDispatcher.dispatchCall(view,
                            ReflectiveCallDispatcher.layoutParamsCode, new Object[0]);
                    // The child's bottom margin is added so the bar sits below the margin rather
                    // than inside it.
                    int top = ((Integer) ApiCallDispatcher.dispatch(view, ApiCallDispatcher.viewBottomCode, new Object[0])).intValue()
                            + params.bottomMargin;
                    int bottom = ((Integer) ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.intrinsicHeightCode, new Object[0])).intValue() + top;
                    ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.setBoundsCode, new Object[]{left, top, right, bottom});
                    ApiCallDispatcher.dispatch(divider, ApiCallDispatcher.drawCode, new Object[]{c});
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws itself; the outer throw only gives the compiler a statement
            // that ends the block.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so checked exceptions leave
        // onDrawOver, which declares none, without being wrapped.
        throw (T) thrown;
    }
}
