/*
 * Gives typed access to the views of the activity_berita_detail layout. Either inflate overload
 * creates the view tree and hands it to bind, which finds five views by id under the root and
 * passes them with the root to the private constructor. The fields are final and set only there.
 * bind stops at the first id it cannot find and throws, so any binding it returns has every field
 * set.
 */
package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import id.ac.calvevio.opac.m.slims.R;

import me.biubiubiu.justifytext.library.JustifyTextView;

public final class ActivityBeritaDetailBinding implements ViewBinding {
   private final NestedScrollView rootView;

   public final ImageView posterImageBerita;

   public final TextView textView13;

   public final JustifyTextView tvContentDetailBerita;

   public final TextView tvTglPostingDetailBerita;

   public final TextView tvTitleDetailBerita;

   private ActivityBeritaDetailBinding(NestedScrollView rootView, ImageView posterImageBerita, TextView textView13, JustifyTextView tvContentDetailBerita, TextView tvTglPostingDetailBerita, TextView tvTitleDetailBerita) {
      this.rootView = rootView;
      this.posterImageBerita = posterImageBerita;
      this.textView13 = textView13;
      this.tvContentDetailBerita = tvContentDetailBerita;
      this.tvTglPostingDetailBerita = tvTglPostingDetailBerita;
      this.tvTitleDetailBerita = tvTitleDetailBerita;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityBeritaDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityBeritaDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so inflate returns the layout root itself, which bind can cast; when
      // attachToParent is set, the root is added to parent by hand afterwards.
      View root = inflater.inflate(R.layout.activity_berita_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityBeritaDetailBinding bind(@NonNull View rootView) {
      // Set before each lookup, so after a break it still holds the id of the view that was not
      // found.
      int id;
      // Each null lookup breaks out of this block, skipping the return below and reaching the
      // throw.
      missingId: {
        id = R.id.posterImageBerita;
        ImageView posterImageBerita = rootView.findViewById(id);
        if (posterImageBerita == null) {
          break missingId;
        }

        id = R.id.textView13;
        TextView textView13 = rootView.findViewById(id);
        if (textView13 == null) {
          break missingId;
        }

        id = R.id.tvContentDetailBerita;
        JustifyTextView tvContentDetailBerita = rootView.findViewById(id);
        if (tvContentDetailBerita == null) {
          break missingId;
        }

        id = R.id.tvTglPostingDetailBerita;
        TextView tvTglPostingDetailBerita = rootView.findViewById(id);
        if (tvTglPostingDetailBerita == null) {
          break missingId;
        }

        id = R.id.tvTitleDetailBerita;
        TextView tvTitleDetailBerita = rootView.findViewById(id);
        if (tvTitleDetailBerita == null) {
          break missingId;
        }

        // The cast needs the layout root to be a NestedScrollView; any other type throws
        // ClassCastException here.
        return new ActivityBeritaDetailBinding((NestedScrollView) rootView, posterImageBerita,
            textView13, tvContentDetailBerita, tvTglPostingDetailBerita, tvTitleDetailBerita);
      }
      // Turns the id into its full resource name, for example package:id/posterImageBerita when
      // the first lookup fails, so the message shows which view was absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
