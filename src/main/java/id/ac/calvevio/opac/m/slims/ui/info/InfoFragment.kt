package id.ac.calvevio.opac.m.slims.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import id.ac.calvevio.opac.m.slims.databinding.FragmentKontakBinding

/**
 * The Kontak tab: shows the library's contact page (fragment_kontak). Everything on it is fixed
 * text from the layout, so no request is made.
 */
class InfoFragment : Fragment() {

    private lateinit var bind: FragmentKontakBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = "KONTAK"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentKontakBinding.inflate(layoutInflater)
        return bind.root
    }
}
