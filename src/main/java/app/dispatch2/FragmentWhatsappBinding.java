package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.teldeto.allsocial.fastsave.R;

/**
 * One holder for several layouts: a root and five views, kept in argument order as first to
 * fifth. kind tells which layout they come from, and the names each caller reads are set for that
 * kind only: 0 the WhatsApp status lists, 1 the tutorial and pager sheets, 3 the app suggestion
 * screen, 4 the menu sheet, 5 the batch video rows. Callers cast each view to its type.
 */
public final class FragmentWhatsappBinding implements ViewBinding {
  public final int kind;

  public final View root;

  public final View first;

  public final View second;

  public final View third;

  public final View fourth;

  public final View fifth;

  // kind 0
  public View loadingLayout;

  public View emptyLayout;

  public View recyclerView;

  public View emptyText;

  public View emptyImage;

  public View emptyIcon;

  // kind 1 (PageChangeDispatcher reads the buttons as left, action and right)
  public View pager;

  public View tabLayout;

  public View skipButton;

  public View nextButton;

  public View finishButton;

  public View leftButton;

  public View actionButton;

  public View rightButton;

  // kind 3 (recyclerView too)
  public TextInputEditText etOthers;

  public View button;

  public View textView;

  // kind 4 (recyclerView too)
  public View titleText;

  public View headerIcon;

  public FragmentWhatsappBinding(View root, View first, View second, View third, View fourth,
      View fifth, int kind) {
    this.kind = kind;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    switch (kind) {
      case 0:
        loadingLayout = first;
        emptyLayout = second;
        recyclerView = third;
        emptyText = fourth;
        emptyImage = fifth;
        emptyIcon = fifth;
        break;
      case 1:
        pager = first;
        tabLayout = second;
        skipButton = third;
        leftButton = third;
        nextButton = fourth;
        actionButton = fourth;
        finishButton = fifth;
        rightButton = fifth;
        break;
      case 3:
        // second is the suggestion field's card
        etOthers = (TextInputEditText) first;
        button = third;
        recyclerView = fourth;
        textView = fifth;
        break;
      case 4:
        // second and fifth are the separator and footer
        titleText = first;
        headerIcon = third;
        recyclerView = fourth;
        break;
      default:
        break;
    }
  }

  /**
   * The WhatsApp status list (kind 0).
   */
  public static FragmentWhatsappBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_whatsapp, null, false);
    return new FragmentWhatsappBinding(view, required(view, R.id.loadingLayout),
        required(view, R.id.emptyLayout), required(view, R.id.recyclerView),
        required(view, R.id.emptyText), required(view, R.id.emptyImage), 0);
  }

  /**
   * The tutorial and pager sheets (kind 1).
   */
  public static FragmentWhatsappBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.tutorial_sheet, parent, false);
    return new FragmentWhatsappBinding(view, required(view, R.id.pager),
        required(view, R.id.tabLayout), required(view, R.id.skipButton),
        required(view, R.id.nextButton), required(view, R.id.finishButton), 1);
  }

  private static View required(View view, int id) {
    View child = ViewBindings.findChildViewById(view, id);
    if (child == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return child;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
