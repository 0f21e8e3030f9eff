/*
 * Renders the browser fragment's content view into a bitmap, stores it in a shared Ref.ObjectRef
 * and shows it in previewImage, then reveals resultLayout and starts loadingView's animation. The
 * body has no suspension point, so one call to invoke runs all of it. Each view access reads
 * fragment.binding again and null-checks it, so a binding that has gone away makes that step do
 * nothing instead of throwing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import ui.layout.BrowserBinding;

/**
 * Snapshots the browser content view into bitmapRef.element and shows it as a preview, then reveals the
 * result layout.
 */
public final class CaptureViewTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BrowserFragment fragment;
    /**
     * Passed in by the creator and written here, so any holder of the same Ref sees the captured
     * bitmap, or null after a failed capture.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef bitmapRef;

    public CaptureViewTask(BrowserFragment fragment, kotlin.jvm.internal.Ref.ObjectRef bitmapRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bitmapRef = bitmapRef;
    }

    /**
     * Builds a fresh instance with the same fragment and Ref for a new continuation; the value
     * argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CaptureViewTask(this.fragment, this.bitmapRef, continuation);
    }

    /**
     * Creates a new instance and runs its body at once; since the body never suspends, Unit comes
     * back only after the capture and all view updates are done.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        CaptureViewTask task = (CaptureViewTask) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.jvm.internal.Ref.ObjectRef bitmapRef = this.bitmapRef;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        BrowserFragment fragment = this.fragment;
        BrowserBinding binding = fragment.binding;
        // A capture is tried only when the binding exists and has a content view.
        if ((binding != null ? binding.contentView : null) != null) {
            // Draw the current content into a bitmap; any failure leaves no preview.
            try {
                View view;
                int width;
                if (binding != null && (view = binding.contentView) != null) {
                    width = view.getWidth();
                } else {
                    width = 0;
                }
                BrowserBinding binding2 = fragment.binding;
                View view1;
                int height;
                if (binding2 != null && (view1 = binding2.contentView) != null) {
                    height = view1.getHeight();
                } else {
                    height = 0;
                }
                // Bitmap.createBitmap throws for a zero width or height, for example a view not
                // yet laid out. The catch below then clears bitmapRef.element, and the preview stays
                // hidden.
                bitmapRef.element = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view needs 1080*1920*4 =
                // 8,294,400 bytes; the draw below copies the view's rendering as it is at this
                // moment.
                BrowserBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    View view2 = binding3.contentView;
                    if (view2 != null) {
                        Bitmap bitmap = (Bitmap) bitmapRef.element;
                        view2.draw(new Canvas(bitmap));
                    }
                }
            } catch (Exception e) {
                // Clearing the Ref here means a bitmap created before a failing draw is neither
                // shown nor handed back.
                bitmapRef.element = null;
            }
            // Non-null only when createBitmap succeeded and no exception followed it.
            if (bitmapRef.element != null) {
                BrowserBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    // Visibility 0 is View.VISIBLE.
                    binding2.previewImage.setVisibility(0);
                }
                BrowserBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    binding3.previewImage.setImageBitmap((Bitmap) bitmapRef.element);
                }
            }
        }
        // The result layout is shown and loadingView.playAnimation() runs whether or not a preview was
        // captured.
        BrowserBinding binding2 = fragment.binding;
        if (binding2 != null) {
            binding2.resultLayout.setVisibility(0);
        }
        BrowserBinding binding3 = fragment.binding;
        if (binding3 != null) {
            binding3.loadingView.playAnimation();
        }
        return kotlin.Unit.INSTANCE;
    }
}
