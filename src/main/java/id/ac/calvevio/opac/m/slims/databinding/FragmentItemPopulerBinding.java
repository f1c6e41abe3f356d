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
 * Holds the views of R.layout.fragment_item_populer. Every field is non-null after bind.
 */
public final class FragmentItemPopulerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final RecyclerView populerRv;

  @NonNull
  public final TextView tvItemPopuler;

  private FragmentItemPopulerBinding(@NonNull FrameLayout rootView, @NonNull SpinKitView loading,
      @NonNull RecyclerView populerRv, @NonNull TextView tvItemPopuler) {
    this.rootView = rootView;
    this.loading = loading;
    this.populerRv = populerRv;
    this.tvItemPopuler = tvItemPopuler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemPopulerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemPopulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies LayoutParams; the root is added below when
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_populer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemPopulerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Views are looked up in field order, and only the first missing one is named.
    missingId: {
      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.populerRv;
      RecyclerView populerRv = rootView.findViewById(id);
      if (populerRv == null) {
        break missingId;
      }

      id = R.id.tvItemPopuler;
      TextView tvItemPopuler = rootView.findViewById(id);
      if (tvItemPopuler == null) {
        break missingId;
      }

      // The root of fragment_item_populer must be a FrameLayout for this cast to succeed.
      return new FragmentItemPopulerBinding((FrameLayout) rootView, loading, populerRv,
          tvItemPopuler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
