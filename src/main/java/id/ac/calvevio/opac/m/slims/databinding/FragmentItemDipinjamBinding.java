package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import id.ac.calvevio.opac.m.slims.R;

/**
 * Holds the views of R.layout.fragment_item_dipinjam. Every field is non-null after bind.
 */
public final class FragmentItemDipinjamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dipinjamRv;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final TextView tvItemDipinjam;

  private FragmentItemDipinjamBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dipinjamRv, @NonNull SpinKitView loading,
      @NonNull TextView tvItemDipinjam) {
    this.rootView = rootView;
    this.dipinjamRv = dipinjamRv;
    this.loading = loading;
    this.tvItemDipinjam = tvItemDipinjam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDipinjamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDipinjamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies LayoutParams; the root is added below when
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_dipinjam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDipinjamBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Views are looked up in field order, and only the first missing one is named.
    missingId: {
      id = R.id.dipinjamRv;
      RecyclerView dipinjamRv = rootView.findViewById(id);
      if (dipinjamRv == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvItemDipinjam;
      TextView tvItemDipinjam = rootView.findViewById(id);
      if (tvItemDipinjam == null) {
        break missingId;
      }

      // The root of fragment_item_dipinjam must be a FrameLayout for this cast to succeed.
      return new FragmentItemDipinjamBinding((FrameLayout) rootView, dipinjamRv, loading,
          tvItemDipinjam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
