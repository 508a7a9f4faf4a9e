/*
 * Shows a list of image URLs as full-size ImageViews in a RecyclerView and reports taps.
 * ListAdapter diffs each submitted list with a ComparatorCallback built on StringEquality, so
 * items match by URL text. Holders are created in code with no layout inflation. bind loads the
 * URL through Glide with a placeholder and sets a click listener that passes the same URL to
 * onSlidePressed.
 */
package ru.syneren.eshop.ui.slides;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.eshop.koreyashop.R;
import ru.syneren.eshop.ui.ComparatorCallback;

public final class SlideAdapter extends ListAdapter<String, SlideAdapter.ImageHolder> {

    private final Function1<String, Unit> onSlidePressed;

    public SlideAdapter(Function1<? super String, Unit> onSlidePressed) {
        super(new ComparatorCallback<String>(StringEquality.INSTANCE));
        // The unchecked cast only narrows the declared type; the given callback is stored as it is
        // and invoked with each tapped URL.
        this.onSlidePressed = (Function1<String, Unit>) onSlidePressed;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is a bare ImageView whose scale type and size are set in ImageHolder's
        // constructor.
        return new ImageHolder(new ImageView(parent.getContext()));
    }

    public final class ImageHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageHolder(ImageView containerView) {
            super(containerView);
            this.imageView = containerView;

            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each slide fills its item area.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public ImageView getImageView() {
            return imageView;
        }

        public final void bind(String pageUrl) {
            ImageView imageView = getImageView();
            // The listener is replaced on every bind, so a recycled holder reports the URL it
            // currently shows rather than an earlier one.
            imageView.setOnClickListener(view -> onImageClicked(SlideAdapter.this, pageUrl, view));

            // Glide ties the request to the view, so a new load into a recycled view replaces its
            // previous one; the placeholder shows until the image arrives, and fitCenter matches
            // the view's scale type.
            Glide.with(getImageView())
                    .load(pageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.main_placeholder_large).fitCenter())
                    .into(getImageView());
        }

        private static final void onImageClicked(SlideAdapter adapter, String pageUrl, View it) {
            adapter.onSlidePressed.invoke(pageUrl);
        }
    }
}
