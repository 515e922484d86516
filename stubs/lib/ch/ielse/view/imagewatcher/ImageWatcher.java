/*
 * Unlike the ImageWatcher library, which zooms pictures by pinch and animates them out of and back
 * into the tapped thumbnail, this stub has no zoom and no transition. It only pages plain
 * FIT_CENTER image views in a ViewPager, and it opens and closes by switching its own visibility.
 */
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Stands in for ImageWatcher (ch.ielse.view.imagewatcher): a full-screen picture viewer laid over
 * the screen. show() opens it on the tapped picture of a group, pictures swipe, each loaded
 * through the Loader (the thumbnail shows until then, the error image if loading fails); a tap or
 * back closes it, a long press goes to the listener. The page counter sits below the status bar.
 */
public class ImageWatcher extends FrameLayout {
    private final ViewPager pager;
    private final TextView counter;
    private int errorImageRes;
    private OnPictureLongPressListener longPressListener;
    private Loader loader;

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        setVisibility(View.GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        addView(counter, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
    }

    /** Height of the translucent status bar: the counter goes below it. */
    public void setTranslucentStatus(int statusBarHeight) {
        ((LayoutParams) counter.getLayoutParams()).topMargin = statusBarHeight + Math.round(16 * getResources().getDisplayMetrics().density);
        counter.requestLayout();
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /** Opens the viewer on clicked, one of pictures (keyed by position in urls). */
    public void show(ImageView clicked, SparseArray<ImageView> pictures, List<String> urls) {
        int index = pictures.indexOfValue(clicked);
        int start = index >= 0 ? pictures.keyAt(index) : 0;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView picture = new ImageView(getContext());
                picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageView thumbnail = pictures.get(position);
                Drawable shown = thumbnail == null ? null : thumbnail.getDrawable();
                if (shown != null && shown.getConstantState() != null) {
                    picture.setImageDrawable(shown.getConstantState().newDrawable());
                }
                String url = urls.get(position);
                picture.setOnClickListener(v -> handleBackPressed());
                picture.setOnLongClickListener(v -> {
                    if (longPressListener != null) {
                        longPressListener.onPictureLongPress(picture, url, position);
                    }
                    return true;
                });
                if (loader != null) {
                    loader.load(getContext(), url, new LoadCallback() {
                        @Override
                        public void onResourceReady(Bitmap resource) {
                            picture.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            if (placeholder != null) {
                                picture.setImageDrawable(placeholder);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (errorImageRes != 0) {
                                picture.setImageResource(errorImageRes);
                            } else {
                                picture.setImageDrawable(errorDrawable);
                            }
                        }
                    });
                }
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(start, false);
        showCounter(start);
        setVisibility(View.VISIBLE);
        bringToFront();
    }

    /** Closes the viewer if it is open; true when it was. */
    public boolean handleBackPressed() {
        if (getVisibility() != View.VISIBLE) {
            return false;
        }
        setVisibility(View.GONE);
        pager.setAdapter(null);
        return true;
    }

    private void showCounter(int position) {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        counter.setText(count > 1 ? (position + 1) + " / " + count : "");
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView view, String url, int position);
    }

    /** Loads a picture for the viewer and answers through the callback. */
    public interface Loader {
        void load(Context context, String url, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }
}
