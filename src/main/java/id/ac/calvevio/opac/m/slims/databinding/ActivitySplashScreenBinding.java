package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.ac.calvevio.opac.m.slims.R;

/**
 * Holds the views of the activity_splash_screen layout. It has no views with IDs, so only the
 * root is kept.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private ActivitySplashScreenBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the layout_ attributes on the root are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so parent only supplies LayoutParams; the root is added below when
      // asked. attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySplashScreenBinding((LinearLayout) rootView);
   }
}
