/*
 * Gives typed access to a list_item_populer row: a MaterialCardView root holding posterOpac,
 * tvJudulBuku and tvPengarang. Either inflate overload produces the row and passes it to bind,
 * which checks the three ids in order. An instance is built only when all three are found.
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

public final class ListItemPopulerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView posterOpac;

  @NonNull
  public final TextView tvJudulBuku;

  @NonNull
  public final TextView tvPengarang;

  private ListItemPopulerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView posterOpac, @NonNull TextView tvJudulBuku,
      @NonNull TextView tvPengarang) {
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
  public static ListItemPopulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPopulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot keeps the card as the returned view; the parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.list_item_populer, parent, false);
    // A null parent together with attachToParent true fails at addView, so attaching requires a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPopulerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // These ids match the ones ListItemOpacBinding looks up, but this lookup runs against the
      // list_item_populer row. The first id not found, starting with posterOpac, ends the search.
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

      // The root must be a MaterialCardView for this cast; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new ListItemPopulerBinding((MaterialCardView) rootView, posterOpac, tvJudulBuku,
          tvPengarang);
    }
    // The failed id is turned into its resource name so the exception shows which view the row
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
