// Stand-in for synnapps' CarouselView: shows one page's image at a time, filled by its ImageListener; a swipe turns the page, a tap is reported.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One image is swapped in place, with no sliding, no indicator dots and no automatic paging,
 * unlike synnapps' view, which pages through a ViewPager and by default slides on a timer.
 */
public class CarouselView extends FrameLayout {
    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private ImageListener imageListener;
    private ImageClickListener imageClickListener;
    private int pageCount;
    private int currentItem;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (imageClickListener != null && pageCount > 0) {
                    imageClickListener.onClick(currentItem);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showPage(velocityX < 0 ? currentItem + 1 : currentItem - 1);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        showPage(0);
    }

    private void showPage(int position) {
        if (position < 0 || position >= pageCount || imageListener == null) {
            return;
        }
        currentItem = position;
        imageListener.setImageForPosition(position, imageView);
    }
}
