package ui.layout;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.work.b_2;
import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import cache.SettingsCacheFile;
import controller.SettingsController;
import mapping.DocumentMapper;
import model.WorkItem;
import parser.SettingsParser;
import policy.SettingsArbiter;
import processing.WorkProcessor;
import remote.SettingsClient;
import settings.CachedSettings;
import settings.SettingsRequest;
import tasks.TaskRunner;
import util.PathBuilder;

/**
 * One class serves several roles. kind, set by each constructor, tells which, and the untyped
 * fields hold different objects in each kind.
 */
public final class SettingsHolder implements ViewBinding {
  // Selects which layout or role this instance was built for
  public final int kind;

  public Object settings;

  public Object settingsTask;

  public Object root;

  public Object settingsRequest;

  public Object timeProvider;

  public Object settingsParser;

  public Object settingsCache;

  public Object settingsClient;

  public Object settingsArbiter;

  /**
   * kind 7 leaves every other field null.
   */
  public SettingsHolder() {
    kind = 7;
  }

  /**
   * Each child is looked up in turn and id follows each lookup, so the exception names the first
   * missing view. The ProgressBar must exist but is not kept.
   */
  public static SettingsHolder inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(2131558582, parent, false);
    int id = 2131362397;
    AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362397);
    if (view1 != null) {
      id = 2131362434;
      AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362434);
      if (view2 != null) {
        id = 2131362448;
        AppCompatImageView view3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362448);
        if (view3 != null) {
          id = 2131362450;
          ShapeableImageView view4 = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362450);
          if (view4 != null) {
            id = 2131362557;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362557);
            if (layout != null) {
              id = 2131362790;
              if ((ProgressBar) ViewBindings.findChildViewById(view, 2131362790) != null) {
                id = 2131362877;
                RelativeLayout layout1 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362877);
                if (layout1 != null) {
                  id = 2131363173;
                  AppCompatImageView view5 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363173);
                  if (view5 != null) {
                    id = 2131363221;
                    AppCompatTextView view6 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363221);
                    if (view6 != null) {
                      return new SettingsHolder((ConstraintLayout) view, view1, view2, view3, view4, layout,
                          layout1, view5, view6);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required child was null. id is that child's ID.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The message string is built even when debug logging is off.
   */
  public static void logSettings(JSONObject jsonObject, String message) {
    String formattedMessage = PathBuilder.builderWith(message).append(jsonObject.toString()).toString();
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", formattedMessage, null);
    }
  }

  /**
   * Returns null when PathBuilder.matches(2, cacheDuration) holds, when nothing is cached, when
   * the cached settings have expired, or when reading or parsing throws. Failures are logged, not
   * rethrown.
   */
  public final CachedSettings loadCachedSettings(int cacheDuration) {
    CachedSettings settings;
    CachedSettings cachedSettings = null;
    try {
      if (!PathBuilder.matches(2, cacheDuration)) {
        final JSONObject settingsJson = ((SettingsCacheFile) this.settingsCache).readCachedSettings();
        if (settingsJson != null) {
          settings = ((SettingsParser) this.settingsParser).parse(settingsJson);
          logSettings(settingsJson, "Loaded cached settings: ");
          final long currentTime = System.currentTimeMillis();
          // Expiry is checked against the wall clock. When PathBuilder.matches(3, cacheDuration)
          // holds, expired settings are still returned.
          if (!PathBuilder.matches(3, cacheDuration) && settings.expiresAtMillis < currentTime) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
              Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
            }
            return cachedSettings;
          }
          // From here on a failure still returns the loaded settings
          cachedSettings = settings;
          if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
          }
        } else {
          if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
          }
          return cachedSettings;
        }
      }
    } catch (Exception handler) {
      Log.e("FirebaseCrashlytics", "Failed to get cached settings", handler);
      return cachedSettings;
    }
    return cachedSettings;
  }

  /**
   * Only the kind-5 constructor puts an AtomicReference in settings. On other kinds this cast
   * throws ClassCastException.
   */
  public final CachedSettings getSettings() {
    return (CachedSettings) ((AtomicReference) this.settings).get();
  }

  @Override
  public View getRoot() {
    // Every branch casts root to ConstraintLayout, so kinds 5 and 6, which store a Context there,
    // throw ClassCastException.
    switch (kind) {
      case 0:
        return (ConstraintLayout) root;
      case 1:
        return (ConstraintLayout) root;
      case 2:
        return (ConstraintLayout) root;
      case 3:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  /**
   * kind 4, built by inflate. The fields hold views in parameter order, whatever their names say.
   */
  public SettingsHolder(ConstraintLayout root, AppCompatImageView timeProvider, AppCompatImageView view,
      AppCompatImageView settingsRequest, ShapeableImageView settingsParser, LinearLayout settingsClient,
      RelativeLayout settingsArbiter, AppCompatImageView view1, AppCompatTextView view2) {
    kind = 4;
    this.root = root;
    this.timeProvider = timeProvider;
    settingsCache = view;
    this.settingsRequest = settingsRequest;
    this.settingsParser = settingsParser;
    this.settingsClient = settingsClient;
    this.settingsArbiter = settingsArbiter;
    settings = view1;
    settingsTask = view2;
  }

  /**
   * kind 0. view1 goes to settings and view2 to settingsTask, both as views.
   */
  public SettingsHolder(ConstraintLayout root, ConstraintLayout settingsRequest, FrameLayout settingsParser,
      AppCompatImageView timeProvider, AppCompatImageView view, LottieAnimationView settingsClient,
      RelativeLayout settingsArbiter, RecyclerView view1, AppCompatTextView view2) {
    kind = 0;
    this.root = root;
    this.settingsRequest = settingsRequest;
    this.settingsParser = settingsParser;
    this.timeProvider = timeProvider;
    settingsCache = view;
    this.settingsClient = settingsClient;
    this.settingsArbiter = settingsArbiter;
    settings = view1;
    settingsTask = view2;
  }

  /**
   * kind 1. The two RecyclerViews go to settings and settingsCache.
   */
  public SettingsHolder(ConstraintLayout root, ConstraintLayout settingsRequest, FrameLayout settingsParser,
      AppCompatImageView timeProvider, LottieAnimationView settingsClient, RelativeLayout settingsArbiter,
      RecyclerView view, RecyclerView view1, AppCompatTextView view2) {
    kind = 1;
    this.root = root;
    this.settingsRequest = settingsRequest;
    this.settingsParser = settingsParser;
    this.timeProvider = timeProvider;
    this.settingsClient = settingsClient;
    this.settingsArbiter = settingsArbiter;
    settings = view;
    settingsCache = view1;
    settingsTask = view2;
  }

  /**
   * kind 2. group, view1 and button are accepted but not stored, and root comes eighth.
   */
  public SettingsHolder(View settingsRequest, View view, LinearLayout settingsParser, LinearLayout timeProvider,
      LinearLayout layout, RadioGroup group, AppCompatImageView view1, ConstraintLayout root,
      MaterialButton button, MaterialRadioButton settingsClient, MaterialRadioButton settingsArbiter,
      MaterialRadioButton button1) {
    kind = 2;
    this.root = root;
    this.settingsRequest = settingsRequest;
    this.settingsParser = settingsParser;
    this.timeProvider = timeProvider;
    settingsCache = layout;
    this.settingsClient = settingsClient;
    this.settingsArbiter = settingsArbiter;
    settings = button1;
    settingsTask = view;
  }

  /**
   * kind 5. settings starts as an AtomicReference already holding defaultSettings(timeProvider),
   * so getSettings returns those defaults until something replaces them.
   */
  public SettingsHolder(Context context, SettingsRequest settingsRequest, SettingsController timeProvider,
      SettingsParser settingsParser, SettingsCacheFile settingsCache, SettingsClient settingsClient,
      SettingsArbiter settingsArbiter) {
    kind = 5;
    AtomicReference reference = new AtomicReference<>();
    settings = reference;
    // settingsTask is an AtomicReference to a new, unfinished TaskCompletionSource.
    settingsTask = new AtomicReference<>(new TaskCompletionSource());
    this.root = context;
    this.settingsRequest = settingsRequest;
    this.timeProvider = timeProvider;
    this.settingsParser = settingsParser;
    this.settingsCache = settingsCache;
    this.settingsClient = settingsClient;
    this.settingsArbiter = settingsArbiter;
    // The defaults go into the same reference object already stored in settings.
    reference.set(SettingsController.defaultSettings(timeProvider));
  }

  /**
   * kind 3. button goes to settingsCache, and the edit text and toolbar go to settings and
   * settingsTask.
   */
  public SettingsHolder(ConstraintLayout root, MaterialButton button, MaterialButton settingsClient,
      MaterialButton settingsArbiter, ConstraintLayout settingsRequest, FrameLayout settingsParser,
      AppCompatImageView timeProvider, AppCompatEditText text, MaterialToolbar toolbar) {
    kind = 3;
    this.root = root;
    settingsCache = button;
    this.settingsClient = settingsClient;
    this.settingsArbiter = settingsArbiter;
    this.settingsRequest = settingsRequest;
    this.settingsParser = settingsParser;
    this.timeProvider = timeProvider;
    settings = text;
    settingsTask = toolbar;
  }

  /**
   * kind 6 holds work objects, not views. root is the application context, which outlives the
   * context passed in.
   */
  public SettingsHolder(Context context, b_2 workConfig, TaskRunner taskRunner, WorkProcessor processor,
      WorkDatabase database, WorkItem workItem, ArrayList list) {
    kind = 6;
    settingsTask = new DocumentMapper(15);
    root = context.getApplicationContext();
    settingsParser = taskRunner;
    settingsRequest = processor;
    timeProvider = workConfig;
    settingsCache = database;
    settingsClient = workItem;
    settings = list;
  }
}
