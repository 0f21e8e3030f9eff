/*
 * Reads a page's title, description, picture and colour flag from its arguments in onCreate, then
 * puts them into the inflated page in onViewCreated; the fields carry those values between the two
 * calls, so onCreate has to run first.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldeto.allsocial.fastsave.R;

/**
 * One page of the onboarding and tutorial pagers. The pager adapters pass the title (param1),
 * the description (param2), the picture (param3, a drawable id) and param4, true on the
 * onboarding screen, whose dark background takes light text.
 */
public final class OnboardingFragment extends Fragment {
    public String title;
    public String description;
    public int imageRes;
    public boolean showDark;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults: null texts, picture id 0 and the
        // layout's own text colour.
        if (arguments != null) {
            this.title = arguments.getString("param1");
            this.description = arguments.getString("param2");
            this.imageRes = arguments.getInt("param3");
            this.showDark = arguments.getBoolean("param4");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the pager
        // page itself.
        return inflater.inflate(R.layout.onboarding_page, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleText = view.findViewById(R.id.onboardingTitle);
        TextView descriptionText = view.findViewById(R.id.onboardingDescription);
        ImageView image = view.findViewById(R.id.onboardingImage);
        titleText.setText(this.title);
        descriptionText.setText(this.description);
        // An id of 0, as when param3 is missing, leaves the layout's own picture in place.
        if (this.imageRes != 0) {
            image.setImageResource(this.imageRes);
        }
        // When the flag is false, the layout's text colours stay.
        if (this.showDark) {
            titleText.setTextColor(Color.WHITE);
            descriptionText.setTextColor(Color.WHITE);
        }
    }
}
