package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.ButtonIdBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image-load callback bound to one image view. `kind` only decides which drawable `b` shows.
 */
public final class ImageLoadListener implements d3.e_2 {
    public final AppCompatImageView imageView;
    public final int kind;

    public ImageLoadListener(AppCompatImageView imgView, int kindVal) {
        this.kind = kindVal;
        this.imageView = imgView;
    }

    @Override
    public final void a(Object resource, Object model, e3.e_2 target, int dataSource) {
        // All kinds behave the same: they null-check the arguments and apply nothing to the view.
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ButtonIdBuilder.checkParameterNotNull(dataSource, "dataSource");
                return;
            }
            case 1: {
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ButtonIdBuilder.checkParameterNotNull(dataSource, "dataSource");
                return;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ButtonIdBuilder.checkParameterNotNull(dataSource, "dataSource");
                return;
            }
        }
    }

    @Override
    public final void b(e3.e_2 target) {
        // Each kind shows a different drawable resource. Only the default branch tolerates a null
        // imageView.
        switch (this.kind) {
            case 0:
            Intrinsics.checkNotNullParameter(target, "target");
            this.imageView.setImageResource(2131231106);
            break;
            case 1:
            Intrinsics.checkNotNullParameter(target, "target");
            this.imageView.setImageResource(2131230860);
            break;
            default:
            Intrinsics.checkNotNullParameter(target, "target");
            AppCompatImageView viewA = this.imageView;
            if (viewA != null) {
                viewA.setImageResource(2131231349);
            }
            break;
        }
    }
}
