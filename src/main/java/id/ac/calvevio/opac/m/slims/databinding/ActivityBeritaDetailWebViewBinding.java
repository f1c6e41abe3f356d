/*
 * Binds the two views of the activity_berita_detail_web_view layout, a SpinKitView named loading
 * and a WebView, to final fields. inflate builds the tree without attaching it and passes its root
 * to bind. bind looks both views up in order and either builds the binding or throws, naming the
 * first id it did not find.
 */
package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import id.ac.calvevio.opac.m.slims.R;

public final class ActivityBeritaDetailWebViewBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   @NonNull
   public final SpinKitView loading;

   @NonNull
   public final WebView wvDetailBerita;

   private ActivityBeritaDetailWebViewBinding(@NonNull ConstraintLayout rootView,
       @NonNull SpinKitView loading, @NonNull WebView wvDetailBerita) {
      this.rootView = rootView;
      this.loading = loading;
      this.wvDetailBerita = wvDetailBerita;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityBeritaDetailWebViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityBeritaDetailWebViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned view as the layout root, so the
      // ConstraintLayout cast in bind works even when a parent is given.
      View root = inflater.inflate(R.layout.activity_berita_detail_web_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityBeritaDetailWebViewBinding bind(@NonNull View rootView) {
      int id;
      // If loading is absent, id still holds R.id.loading at the break, and the error names that
      // view without the WebView lookup ever running.
      missingId: {
        id = R.id.loading;
        SpinKitView loading = rootView.findViewById(id);
        if (loading == null) {
          break missingId;
        }

        id = R.id.wvDetailBerita;
        WebView wvDetailBerita = rootView.findViewById(id);
        if (wvDetailBerita == null) {
          break missingId;
        }

        return new ActivityBeritaDetailWebViewBinding((ConstraintLayout) rootView, loading,
            wvDetailBerita);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
