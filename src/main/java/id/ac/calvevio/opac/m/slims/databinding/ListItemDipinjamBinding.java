/*
 * Gives typed access to a list_item_dipinjam row: an ImageView and four TextViews under a
 * MaterialCardView root. inflate creates the row and hands it to bind, which resolves the five
 * children in a fixed order. The constructor runs only when every lookup succeeds, so each field
 * of a returned instance refers to a view present in that row.
 */
package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import id.ac.calvevio.opac.m.slims.R;

public final class ListItemDipinjamBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView posterOpac;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvJudulBuku;

  @NonNull
  public final TextView tvPengarang;

  private ListItemDipinjamBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView posterOpac, @NonNull TextView tvDueDate, @NonNull TextView tvItemCode,
      @NonNull TextView tvJudulBuku, @NonNull TextView tvPengarang) {
    this.rootView = rootView;
    this.posterOpac = posterOpac;
    this.tvDueDate = tvDueDate;
    this.tvItemCode = tvItemCode;
    this.tvJudulBuku = tvJudulBuku;
    this.tvPengarang = tvPengarang;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDipinjamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDipinjamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never asked to attach. The parent, when given, only supplies layout
    // params, so the value returned is the row root that bind expects.
    View root = inflater.inflate(R.layout.list_item_dipinjam, parent, false);
    // Attaching needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDipinjamBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The five lookups share the single id variable. The last value assigned before a break is
      // the one the error reports, so a row lacking tvItemCode and tvPengarang reports tvItemCode.
      id = R.id.posterOpac;
      ImageView posterOpac = rootView.findViewById(id);
      if (posterOpac == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = rootView.findViewById(id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tvJudulBuku;
      TextView tvJudulBuku = rootView.findViewById(id);
      if (tvJudulBuku == null) {
        break missingId;
      }

      id = R.id.tvPengarang;
      TextView tvPengarang = rootView.findViewById(id);
      if (tvPengarang == null) {
        break missingId;
      }

      // The cast to MaterialCardView ties this class to the row's root element type; a different
      // root throws ClassCastException.
      return new ListItemDipinjamBinding((MaterialCardView) rootView, posterOpac, tvDueDate,
          tvItemCode, tvJudulBuku, tvPengarang);
    }
    // Converts the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
