/*
 * Collects the engine picker's views from an inflated sheet. inflate creates the layout without a
 * parent, required finds each child by id, and the constructor stores the views and copies them
 * into alias fields. Every field is final and each alias is set from the same argument as its
 * source. As a result, each engine row, radio button and button reads as one view under every one
 * of its names.
 */
package ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.teldeto.allsocial.fastsave.R;

/**
 * The search-engine picker sheet: Google, Bing and Yahoo rows, each with its radio button, in a
 * radio group, and the apply and close buttons. Its callers name the same views differently;
 * each name is a field holding the same view.
 */
public final class EngineRowsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout rootLayout;

  public final RadioGroup engineGroup;

  public final LinearLayout llGoogle;

  public final LinearLayout googleLayout;

  public final LinearLayout optionFirst;

  public final LinearLayout firstEngineRow;

  public final LinearLayout llBing;

  public final LinearLayout bingLayout;

  public final LinearLayout optionSecond;

  public final LinearLayout secondEngineRow;

  public final LinearLayout llYahoo;

  public final LinearLayout yahooLayout;

  public final LinearLayout optionThird;

  public final LinearLayout thirdEngineRow;

  public final MaterialRadioButton rbGoogle;

  public final MaterialRadioButton googleRadio;

  public final MaterialRadioButton radioGoogle;

  public final MaterialRadioButton rbBing;

  public final MaterialRadioButton bingRadio;

  public final MaterialRadioButton radioBing;

  public final MaterialRadioButton rbYahoo;

  public final MaterialRadioButton yahooRadio;

  public final MaterialRadioButton radioYahoo;

  public final MaterialButton confirmButton;

  public final MaterialButton applyButton;

  public final AppCompatImageView closeButton;

  /**
   * The three radio buttons share a type, as do the three rows. Passing them out of order still
   * compiles but gives, for instance, the Bing row the Google names.
   */
  public EngineRowsBinding(ConstraintLayout root, RadioGroup engineGroup, LinearLayout llGoogle,
      LinearLayout llBing, LinearLayout llYahoo, MaterialRadioButton rbGoogle,
      MaterialRadioButton rbBing, MaterialRadioButton rbYahoo, MaterialButton confirmButton,
      AppCompatImageView closeButton) {
    this.root = root;
    this.rootLayout = root;
    this.engineGroup = engineGroup;
    // Each row has four names, for example llGoogle, googleLayout, optionFirst and firstEngineRow,
    // all the same LinearLayout.
    this.llGoogle = llGoogle;
    this.googleLayout = llGoogle;
    this.optionFirst = llGoogle;
    this.firstEngineRow = llGoogle;
    this.llBing = llBing;
    this.bingLayout = llBing;
    this.optionSecond = llBing;
    this.secondEngineRow = llBing;
    this.llYahoo = llYahoo;
    this.yahooLayout = llYahoo;
    this.optionThird = llYahoo;
    this.thirdEngineRow = llYahoo;
    // Each radio button has three names that hold one view, so checking it through googleRadio is
    // seen through rbGoogle and radioGoogle.
    this.rbGoogle = rbGoogle;
    this.googleRadio = rbGoogle;
    this.radioGoogle = rbGoogle;
    this.rbBing = rbBing;
    this.bingRadio = rbBing;
    this.radioBing = rbBing;
    this.rbYahoo = rbYahoo;
    this.yahooRadio = rbYahoo;
    this.radioYahoo = rbYahoo;
    this.confirmButton = confirmButton;
    this.applyButton = confirmButton;
    this.closeButton = closeButton;
  }

  /**
   * The first missing view throws, naming its id.
   */
  public static EngineRowsBinding inflate(LayoutInflater inflater) {
    // With a null parent no outer layout params are generated, so the root's own layout_ sizes
    // from the layout file are not applied at this point.
    View view = inflater.inflate(R.layout.engine_rows, null, false);
    // The root must be a ConstraintLayout. Ids are checked left to right, and the first missing
    // one throws before any binding exists.
    return new EngineRowsBinding((ConstraintLayout) view,
        (RadioGroup) required(view, R.id.engineGroup),
        (LinearLayout) required(view, R.id.llGoogle),
        (LinearLayout) required(view, R.id.llBing),
        (LinearLayout) required(view, R.id.llYahoo),
        (MaterialRadioButton) required(view, R.id.rbGoogle),
        (MaterialRadioButton) required(view, R.id.rbBing),
        (MaterialRadioButton) required(view, R.id.rbYahoo),
        (MaterialButton) required(view, R.id.confirmButton),
        (AppCompatImageView) required(view, R.id.closeButton));
  }

  private static View required(View view, int id) {
    // Returns the found child. A missing id throws NullPointerException carrying the id's resource
    // name from getResourceName instead of the raw number.
    View child = ViewBindings.findChildViewById(view, id);
    if (child == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return child;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
