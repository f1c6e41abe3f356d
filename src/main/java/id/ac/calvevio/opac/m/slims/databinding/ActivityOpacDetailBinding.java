/*
 * Gives typed access to the eighteen views of the activity_opac_detail layout under a FrameLayout
 * root. The two inflate overloads build the layout unattached, add it to parent only on request,
 * then pass the root to bind. bind looks up each view by ID in field order and either hands all of
 * them to the private constructor or throws naming the first ID it could not find. The binding
 * holds view references only and keeps no other state.
 */
package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import id.ac.calvevio.opac.m.slims.R;

/**
 * Holds the views of the activity_opac_detail layout. Only bind constructs it, after every
 * lookup returned non-null.
 */
public final class ActivityOpacDetailBinding implements ViewBinding {
   /**
    * Returned by getRoot; it is the same view bind was given, cast to FrameLayout.
    */
   @NonNull
   private final FrameLayout rootView;

   /**
    * Looked up first in bind, so when several views are absent this is the ID the error names.
    */
   @NonNull
   public final Button btnCekKetersediaan;

   /**
    * Shares the ID name loading with other layouts, but findViewById searches only under rootView,
    * so this is the one inside this layout.
    */
   @NonNull
   public final SpinKitView loading;

   @NonNull
   public final ImageView posterImage;

   /**
    * This and each TextView field below come from the R.id entry of the same name.
    */
   @NonNull
   public final TextView tvAbstrak;

   @NonNull
   public final TextView tvAuthor;

   @NonNull
   public final TextView tvBahasa;

   @NonNull
   public final TextView tvEdisi;

   @NonNull
   public final TextView tvGMD;

   @NonNull
   public final TextView tvISBN;

   @NonNull
   public final TextView tvJudulSeri;

   @NonNull
   public final TextView tvKlasifikasi;

   @NonNull
   public final TextView tvKolasi;

   @NonNull
   public final TextView tvNoPanggil;

   @NonNull
   public final TextView tvPenerbit;

   @NonNull
   public final TextView tvTajuk;

   @NonNull
   public final TextView tvTempatTerbit;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final TextView tvYear;

   /**
    * Arguments follow field order; because most are TextView, swapping two of them at the call in
    * bind still compiles but wires the wrong views.
    */
   private ActivityOpacDetailBinding(@NonNull FrameLayout rootView,
       @NonNull Button btnCekKetersediaan, @NonNull SpinKitView loading,
       @NonNull ImageView posterImage, @NonNull TextView tvAbstrak, @NonNull TextView tvAuthor,
       @NonNull TextView tvBahasa, @NonNull TextView tvEdisi, @NonNull TextView tvGMD,
       @NonNull TextView tvISBN, @NonNull TextView tvJudulSeri, @NonNull TextView tvKlasifikasi,
       @NonNull TextView tvKolasi, @NonNull TextView tvNoPanggil, @NonNull TextView tvPenerbit,
       @NonNull TextView tvTajuk, @NonNull TextView tvTempatTerbit, @NonNull TextView tvTitle,
       @NonNull TextView tvYear) {
      this.rootView = rootView;
      this.btnCekKetersediaan = btnCekKetersediaan;
      this.loading = loading;
      this.posterImage = posterImage;
      this.tvAbstrak = tvAbstrak;
      this.tvAuthor = tvAuthor;
      this.tvBahasa = tvBahasa;
      this.tvEdisi = tvEdisi;
      this.tvGMD = tvGMD;
      this.tvISBN = tvISBN;
      this.tvJudulSeri = tvJudulSeri;
      this.tvKlasifikasi = tvKlasifikasi;
      this.tvKolasi = tvKolasi;
      this.tvNoPanggil = tvNoPanggil;
      this.tvPenerbit = tvPenerbit;
      this.tvTajuk = tvTajuk;
      this.tvTempatTerbit = tvTempatTerbit;
      this.tvTitle = tvTitle;
      this.tvYear = tvYear;
   }

   /**
    * Returns FrameLayout, not View, so callers can use layout methods on the root without a cast.
    */
   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * The returned root has no parent, so the caller must attach it, for example with
    * setContentView.
    */
   @NonNull
   public static ActivityOpacDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the layout_ attributes on the root are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityOpacDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so parent only supplies LayoutParams; the root is added below when
      // asked. attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.activity_opac_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after addView, so a missing view throws only after the root has already been
      // added to parent.
      return bind(root);
   }

   /**
    * Accepts any view whose subtree holds these IDs, not only one built by inflate, since
    * findViewById searches rootView and its descendants.
    */
   @NonNull
   public static ActivityOpacDetailBinding bind(@NonNull View rootView) {
      // id holds the first view that could not be found, for the error message.
      int id;
      // Views are looked up in field order, and only the first missing one is named.
      missingId: {
        // Example: if both tvISBN and tvYear are absent, the block breaks at the tvISBN check, id
        // still holds R.id.tvISBN, and tvYear is never looked up.
        id = R.id.btnCekKetersediaan;
        Button btnCekKetersediaan = rootView.findViewById(id);
        if (btnCekKetersediaan == null) {
          break missingId;
        }

        id = R.id.loading;
        SpinKitView loading = rootView.findViewById(id);
        if (loading == null) {
          break missingId;
        }

        id = R.id.posterImage;
        ImageView posterImage = rootView.findViewById(id);
        if (posterImage == null) {
          break missingId;
        }

        id = R.id.tvAbstrak;
        TextView tvAbstrak = rootView.findViewById(id);
        if (tvAbstrak == null) {
          break missingId;
        }

        id = R.id.tvAuthor;
        TextView tvAuthor = rootView.findViewById(id);
        if (tvAuthor == null) {
          break missingId;
        }

        id = R.id.tvBahasa;
        TextView tvBahasa = rootView.findViewById(id);
        if (tvBahasa == null) {
          break missingId;
        }

        id = R.id.tvEdisi;
        TextView tvEdisi = rootView.findViewById(id);
        if (tvEdisi == null) {
          break missingId;
        }

        id = R.id.tvGMD;
        TextView tvGMD = rootView.findViewById(id);
        if (tvGMD == null) {
          break missingId;
        }

        id = R.id.tvISBN;
        TextView tvISBN = rootView.findViewById(id);
        if (tvISBN == null) {
          break missingId;
        }

        id = R.id.tvJudulSeri;
        TextView tvJudulSeri = rootView.findViewById(id);
        if (tvJudulSeri == null) {
          break missingId;
        }

        id = R.id.tvKlasifikasi;
        TextView tvKlasifikasi = rootView.findViewById(id);
        if (tvKlasifikasi == null) {
          break missingId;
        }

        id = R.id.tvKolasi;
        TextView tvKolasi = rootView.findViewById(id);
        if (tvKolasi == null) {
          break missingId;
        }

        id = R.id.tvNoPanggil;
        TextView tvNoPanggil = rootView.findViewById(id);
        if (tvNoPanggil == null) {
          break missingId;
        }

        id = R.id.tvPenerbit;
        TextView tvPenerbit = rootView.findViewById(id);
        if (tvPenerbit == null) {
          break missingId;
        }

        id = R.id.tvTajuk;
        TextView tvTajuk = rootView.findViewById(id);
        if (tvTajuk == null) {
          break missingId;
        }

        id = R.id.tvTempatTerbit;
        TextView tvTempatTerbit = rootView.findViewById(id);
        if (tvTempatTerbit == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.tvYear;
        TextView tvYear = rootView.findViewById(id);
        if (tvYear == null) {
          break missingId;
        }

        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        return new ActivityOpacDetailBinding((FrameLayout) rootView, btnCekKetersediaan, loading,
            posterImage, tvAbstrak, tvAuthor, tvBahasa, tvEdisi, tvGMD, tvISBN, tvJudulSeri,
            tvKlasifikasi, tvKolasi, tvNoPanggil, tvPenerbit, tvTajuk, tvTempatTerbit, tvTitle,
            tvYear);
      }
      // Reached only by a break; getResourceName gives the full package:type/entry form, so a
      // missing tvISBN ends the message with id.ac.calvevio.opac.m.slims:id/tvISBN.
      String missingId = rootView.getResources().getResourceName(id);
      // A binding is never returned half filled, so callers need no null checks on its fields.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
