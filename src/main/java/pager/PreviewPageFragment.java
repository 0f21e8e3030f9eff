/*
 * Each page inflates dp_preview_page and then fills it in once the view exists. The title comes
 * from the "title" argument. The picture is the static ActivityPreview.previewData, clipped by the
 * dp_3 mask. Every page therefore loads the same picture, and only the title differs from page to
 * page.
 */
package pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityPreview;
import com.teldeto.allsocial.fastsave.dpcreater.view.MaskableFrameLayout;

/**
 * One page of the DP preview: the picture (ActivityPreview.previewData) in a round profile
 * picture under the app's name.
 */
public final class PreviewPageFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.dp_preview_page, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page with no arguments gets a null title, which leaves the text empty.
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.dpPreviewTitle)).setText(arguments != null ? arguments.getString("title") : null);
        ((MaskableFrameLayout) view.findViewById(R.id.dpPreviewMask)).setMask(R.drawable.dp_3);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the page
        // goes away.
        Glide.with(this).load(ActivityPreview.previewData).into((ImageView) view.findViewById(R.id.dpPreviewImage));
    }
}
