// Stand-in for AndroidX RecyclerView: a vertically scrolling ViewGroup that makes one child per adapter item (no recycling), laid out as a column or as rows of the layout manager's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    /** Receives the change calls an adapter makes through its observable. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    /** The adapter's change observable. */
    public static class AdapterDataObservable {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public void registerObserver(AdapterDataObserver observer) {
            if (observer == null) {
                throw new IllegalArgumentException("observer is null");
            }
            if (observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            observers.add(observer);
        }

        public void unregisterObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        /** All items changed. */
        public void notifyChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        /** {@code itemCount} items starting at {@code positionStart} changed. */
        public void notifyRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }

        /** {@code itemCount} items starting at {@code positionStart} were removed. */
        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /** The item at {@code position} changed. */
        public final void notifyItemChanged(int position) {
            mObservable.notifyRangeChanged(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position this holder is bound to, -1 when it is not bound. */
        public int getAdapterPosition() {
            return position;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + position + "}";
        }
    }

    /** Decides how many items share a row. */
    public abstract static class LayoutManager {
        abstract int itemsPerRow();
    }

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebindAll();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (positionStart < 0 || positionStart + itemCount > holders.size()
                    || holders.size() != adapter.getItemCount()) {
                rebindAll();
                return;
            }
            // Binds at once, inside the notify call; RecyclerView defers the rebind to its next
            // layout pass.
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                bind(holders.get(i), i);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (positionStart < 0 || itemCount < 0 || positionStart + itemCount > holders.size()
                    || holders.size() - itemCount != adapter.getItemCount()) {
                rebindAll();
                return;
            }
            // Views leave at once with no item animation, unlike RecyclerView with its default
            // animator.
            for (int i = 0; i < itemCount; i++) {
                ViewHolder removed = holders.remove(positionStart);
                removed.position = -1;
                removeView(removed.itemView);
            }
            for (int i = positionStart; i < holders.size(); i++) {
                holders.get(i).position = i;
            }
            requestLayout();
            invalidate();
        }
    };

    private int contentHeight;
    private final int touchSlop;
    private float lastTouchY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVerticalScrollBarEnabled(true);
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(observer);
        }
        clearHolders();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
            rebindAll();
        }
        // The scroll position lives in the View scroll offset set by scrollTo; RecyclerView
        // ignores scrollTo and scrolls by moving its children.
        scrollTo(0, 0);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        requestLayout();
        invalidate();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Every item is measured and laid out anyway, so the hint changes nothing. */
    public void setHasFixedSize(boolean fixed) {
    }

    /** The holder currently bound to {@code position}, or null when there is none. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        if (position < 0 || position >= holders.size()) {
            return null;
        }
        return holders.get(position);
    }

    private void clearHolders() {
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
    }

    /**
     * Brings the children in line with the adapter: holders whose view type still fits are
     * bound again, missing ones are created, surplus ones are dropped.
     */
    private void rebindAll() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder removed = holders.remove(holders.size() - 1);
            removed.position = -1;
            removeView(removed.itemView);
        }
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            if (i < holders.size() && holders.get(i).itemViewType != type) {
                ViewHolder old = holders.get(i);
                old.position = -1;
                removeView(old.itemView);
                holders.set(i, create(type, i));
            } else if (i >= holders.size()) {
                holders.add(create(type, i));
            }
            bind(holders.get(i), i);
        }
        requestLayout();
        invalidate();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ViewHolder create(int type, int index) {
        ViewHolder holder = ((Adapter) adapter).onCreateViewHolder(this, type);
        if (holder == null) {
            throw new IllegalStateException("onCreateViewHolder returned null");
        }
        if (holder.itemView.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when created."
                    + " Pass false as attachToRoot when inflating.");
        }
        holder.itemViewType = type;
        addView(holder.itemView, index);
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        ((Adapter) adapter).onBindViewHolder(holder, position);
    }

    private int span() {
        // With no layout manager, items still form one column here; RecyclerView lays out nothing
        // until a layout manager is set.
        int span = layoutManager == null ? 1 : layoutManager.itemsPerRow();
        return Math.max(1, span);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int span = span();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean widthUnknown = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // Integer division drops the remainder. For example, 1000 px over 3 spans gives 333 px
        // cells with 1 px left unused, where GridLayoutManager spreads the spare pixels across
        // cells.
        int cellWidth = innerWidth / span;
        int widest = 0;
        int total = 0;
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cellSpec = widthUnknown ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            int childWidthSpec = getChildMeasureSpec(cellSpec, lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.topMargin + lp.bottomMargin, lp.height);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                widest = Math.max(widest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            if (i % span == span - 1 || i == count - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }
        contentHeight = total + getPaddingTop() + getPaddingBottom();
        int measuredWidth = widthUnknown ? widest * span + getPaddingLeft() + getPaddingRight()
                : resolveSize(width, widthMeasureSpec);
        setMeasuredDimension(measuredWidth, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = span();
        int cellWidth = Math.max(0, (r - l) - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE) {
                int left = getPaddingLeft() + (i % span) * cellWidth + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            if (i % span == span - 1 || i == count - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        scrollTo(0, clampScroll(getScrollY()));
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, maxScroll()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - lastTouchY) > touchSlop && maxScroll() > 0) {
                    dragging = true;
                    lastTouchY = event.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastTouchY - event.getY());
                lastTouchY = event.getY();
                scrollTo(0, clampScroll(getScrollY() + dy));
                return true;
            // Lifting the finger stops scrolling at once: no fling, nested scrolling or edge glow,
            // unlike RecyclerView.
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Plain MarginLayoutParams, not RecyclerView.LayoutParams, and the same whatever the
        // layout manager is.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
