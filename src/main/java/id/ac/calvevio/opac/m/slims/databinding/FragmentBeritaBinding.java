package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import id.ac.calvevio.opac.m.slims.R;

/**
 * Holds the views of R.layout.fragment_berita. Both fields are non-null once bind returns.
 */
public final class FragmentBeritaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView beritaRv;

  @NonNull
  public final SpinKitView loading;

  private FragmentBeritaBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView beritaRv,
      @NonNull SpinKitView loading) {
    this.rootView = rootView;
    this.beritaRv = beritaRv;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeritaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeritaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies LayoutParams; the root is added below when
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_berita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeritaBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Views are looked up in field order, and only the first missing one is named.
    missingId: {
      id = R.id.beritaRv;
      RecyclerView beritaRv = rootView.findViewById(id);
      if (beritaRv == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root of fragment_berita must be a FrameLayout for this cast to succeed.
      return new FragmentBeritaBinding((FrameLayout) rootView, beritaRv, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
