/*
 * Binds the activity_main layout: a ConstraintLayout root with a BottomNavigationView, a
 * FrameLayout named frWrapper and a SpinKitView named loading. inflate creates the tree and passes
 * its root to bind. bind finds the three views by id and returns the binding, or throws with the
 * name of the first id not found.
 */
package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.ac.calvevio.opac.m.slims.R;

public final class ActivityMainBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final BottomNavigationView bottomNavigation;

   @NonNull
   public final FrameLayout frWrapper;

   @NonNull
   public final SpinKitView loading;

   private ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation,
       @NonNull FrameLayout frWrapper, @NonNull SpinKitView loading) {
      this.rootView = rootView;
      this.bottomNavigation = bottomNavigation;
      this.frWrapper = frWrapper;
      this.loading = loading;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so this returns the ConstraintLayout root, not parent; the addView
      // below then attaches it only when asked.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Resource id bottom_navigation maps to field bottomNavigation; when it is absent the
        // message shows package:id/bottom_navigation and no further lookup runs.
        id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = rootView.findViewById(id);
        if (bottomNavigation == null) {
          break missingId;
        }

        id = R.id.fr_wrapper;
        FrameLayout frWrapper = rootView.findViewById(id);
        if (frWrapper == null) {
          break missingId;
        }

        id = R.id.loading;
        SpinKitView loading = rootView.findViewById(id);
        if (loading == null) {
          break missingId;
        }

        return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, frWrapper,
            loading);
      }
      // Reached only by a break; id holds the first failed lookup, and the NullPointerException
      // below reaches callers as an unchecked exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
