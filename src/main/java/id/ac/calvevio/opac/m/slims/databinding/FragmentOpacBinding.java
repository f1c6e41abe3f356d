/*
 * Gives typed access to the fragment_opac layout: a card, a SpinKitView, a RecyclerView, a
 * SearchView and a ProgressBar under a ConstraintLayout root. Both inflate overloads end in bind,
 * which checks every id in turn before anything is returned. Callers therefore either get an
 * instance whose five view fields are all non-null or an exception naming the first missing id.
 */
package id.ac.calvevio.opac.m.slims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import id.ac.calvevio.opac.m.slims.R;

public final class FragmentOpacBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final RecyclerView opacRv;

  @NonNull
  public final SearchView opacSearch;

  @NonNull
  public final ProgressBar reload;

  private FragmentOpacBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull SpinKitView loading,
      @NonNull RecyclerView opacRv, @NonNull SearchView opacSearch, @NonNull ProgressBar reload) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.loading = loading;
    this.opacRv = opacRv;
    this.opacSearch = opacSearch;
    this.reload = reload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can create layout params; attachToRoot stays
    // false so that the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_opac, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpacBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with cardView and reload both missing, cardView is the
      // id reported.
      id = R.id.cardView;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.loading;
      // SpinKitView comes from an external library, so the layout must declare that exact type
      // under this id.
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.opacRv;
      RecyclerView opacRv = rootView.findViewById(id);
      if (opacRv == null) {
        break missingId;
      }

      id = R.id.opacSearch;
      SearchView opacSearch = rootView.findViewById(id);
      if (opacSearch == null) {
        break missingId;
      }

      id = R.id.reload;
      ProgressBar reload = rootView.findViewById(id);
      if (reload == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so changing the layout's root element type makes
      // this throw ClassCastException.
      return new FragmentOpacBinding((ConstraintLayout) rootView, cardView, loading, opacRv,
          opacSearch, reload);
    }
    // getResourceName resolves the saved int id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
