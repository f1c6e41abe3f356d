/*
 * Gives typed access to a list_item_opac row: one ImageView and two TextViews inside a
 * MaterialCardView. inflate creates the row and calls bind, which finds the three children by id
 * and fails on the first one missing. The result is an instance whose fields all point into the
 * same row.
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

public final class ListItemOpacBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView posterOpac;

  @NonNull
  public final TextView tvJudulBuku;

  @NonNull
  public final TextView tvPengarang;

  private ListItemOpacBinding(@NonNull MaterialCardView rootView, @NonNull ImageView posterOpac,
      @NonNull TextView tvJudulBuku, @NonNull TextView tvPengarang) {
    this.rootView = rootView;
    this.posterOpac = posterOpac;
    this.tvJudulBuku = tvJudulBuku;
    this.tvPengarang = tvPengarang;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOpacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOpacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens by hand below. That keeps
    // the returned view as the card root for bind.
    View root = inflater.inflate(R.layout.list_item_opac, parent, false);
    // A caller passing true must also pass a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOpacBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // If posterOpac and tvPengarang are both missing, the search stops at posterOpac, so only
      // that id appears in the error.
      id = R.id.posterOpac;
      ImageView posterOpac = rootView.findViewById(id);
      if (posterOpac == null) {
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

      // This succeeds only when the row's root element is a MaterialCardView; any other type
      // throws ClassCastException here.
      return new ListItemOpacBinding((MaterialCardView) rootView, posterOpac, tvJudulBuku,
          tvPengarang);
    }
    // Runs only after a break; the resource name of the failed id gives the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
