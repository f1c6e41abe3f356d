/*
 * Gives typed access to a list_item_berita row: one ImageView and three TextViews inside a
 * MaterialCardView root. inflate creates the row and then calls bind, which looks up the four
 * children by id. Any missing child makes bind throw instead of returning a partly filled
 * instance.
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

/**
 * Holds the four child views as public final fields; the root stays private and is reached only
 * through getRoot.
 */
public final class ListItemBeritaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView posterBerita;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvJudulBerita;

  @NonNull
  public final TextView tvTglPosting;

  private ListItemBeritaBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView posterBerita, @NonNull TextView textView,
      @NonNull TextView tvJudulBerita, @NonNull TextView tvTglPosting) {
    this.rootView = rootView;
    this.posterBerita = posterBerita;
    this.textView = textView;
    this.tvJudulBerita = tvJudulBerita;
    this.tvTglPosting = tvTglPosting;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBeritaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBeritaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so bind receives the card itself. When the caller asks
    // for attaching, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.list_item_berita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBeritaBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The ids are checked from posterBerita to tvTglPosting, and the first absent one stops the
      // search. If posterBerita and tvTglPosting are both absent, only posterBerita is named.
      id = R.id.posterBerita;
      ImageView posterBerita = rootView.findViewById(id);
      if (posterBerita == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvJudulBerita;
      TextView tvJudulBerita = rootView.findViewById(id);
      if (tvJudulBerita == null) {
        break missingId;
      }

      id = R.id.tvTglPosting;
      TextView tvTglPosting = rootView.findViewById(id);
      if (tvTglPosting == null) {
        break missingId;
      }

      // The cast requires that the row's root element is a MaterialCardView; otherwise
      // ClassCastException is thrown here.
      return new ListItemBeritaBinding((MaterialCardView) rootView, posterBerita, textView,
          tvJudulBerita, tvTglPosting);
    }
    // The int id from the failed lookup becomes a resource name via getResources, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
