/*
 * Shows a library catalogue in a RecyclerView. The list holds either the new titles or keyword
 * search results, fetched as JSON from the BASE_API server, and further search pages are added as
 * the user scrolls down. onViewCreated must create lm, listItemOpac and oa before the first
 * request, since every response callback refills that one shared list and hands it to the adapter.
 * A submitted query picks the listing; showSearchOpac then attaches a scroll listener that calls
 * loadMorePage, while page and isLoading keep page requests numbered and one at a time.
 */
package id.ac.calvevio.opac.m.slims.ui.opac

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler

import cz.msebera.android.httpclient.Header

import id.ac.calvevio.opac.m.slims.BuildConfig
import id.ac.calvevio.opac.m.slims.databinding.FragmentOpacBinding

import org.json.JSONObject

class OpacFragment : Fragment() {

    /**
     * View binding created in onCreateView; onViewCreated, every response callback and both
     * spinner toggles reach the views through it.
     */
    private lateinit var bind: FragmentOpacBinding
    /**
     * Blocks a second page request while one is pending. It is set in loadMorePage and cleared
     * only by the delayed runnable there, once the page's response has arrived.
     */
    private var isLoading = false

    /**
     * Layout manager, shared list and adapter, all created once in onViewCreated before the first
     * request. listItemOpac is the single list that each response parser clears and refills before
     * handing it to oa.
     */
    private lateinit var lm: LinearLayoutManager
    private lateinit var listItemOpac: java.util.ArrayList<OpacModel>
    private lateinit var oa: OpacAdapter
    /**
     * Search page number. It is reset to 1 by each new listing (search or new titles) and advanced
     * by loadMorePage.
     */
    private var page: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater; the binding's root becomes the
        // fragment's view.
        bind = FragmentOpacBinding.inflate(layoutInflater)
        val root: View = bind.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = "OPAC"

        // These three must exist before showListOpac runs, because its response callback clears
        // listItemOpac and hands it to oa and lm.
        lm = LinearLayoutManager(context)
        listItemOpac = arrayListOf()
        oa = OpacAdapter()

        showListOpac()

        // Kept expanded as a text field but unfocusable, with focus cleared below, so the screen
        // opens without the field holding input focus.
        bind.opacSearch.apply {
            isFocusable = false
            isIconified = false
            isIconifiedByDefault = false
        }

        bind.opacSearch.clearFocus()
        bind.opacSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled by this listener. An empty query goes
            // back to the new titles; any other text, such as "a b/c", starts a fresh search from
            // page 1.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if(query?.length == 0){
                    showListOpac()
                } else {
                    showSearchOpac(query!!)
                }
                return true
            }

            // Returning false leaves typing to the SearchView's default handling; nothing is
            // fetched until the query is submitted.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    /**
     * Fetches the new titles and replaces the list with them, hiding the loading view when the
     * response is handled.
     */
    private fun showListOpac() {
        loading(true)
        // A page still pending for an earlier search is dropped (see loadMorePage).
        page = 1
        val apiRoot = BuildConfig.BASE_API.plus("/index.php/new")
        // Arguments: no NoHttpResponseException workaround, HTTP port 80 and HTTPS port 443. Each
        // request method builds its own client.
        AsyncHttpClient(false, 80, 443).apply {
            addHeader("pkg", "id.ac.calvevio.opac.m.slims")
            get(
                apiRoot,
                object : AsyncHttpResponseHandler() {
                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        try {
                            // A null body throws here, and a JSON shape without array "d" throws
                            // below; the catch logs it and hides the spinner, and the adapter is
                            // not updated.
                            val result = String(responseBody!!)
                            val dataList = JSONObject(result).getJSONArray("d")
                            // Cleared first, so shown again after a search it replaces the results.
                            listItemOpac.clear()
                            for (i in 0 until dataList.length()) {
                                val data = dataList.getJSONObject(i)
                                listItemOpac.add(
                                    OpacModel(
                                        id = data.getString("id").toInt(),
                                        title = data.getString("title"),
                                        author = data.getString("author"),
                                        url = data.getString("url")
                                    )
                                )
                            }
                            bind.opacRv.apply {
                                // setOpac gets true for a full listing here and in showSearchOpac,
                                // and false when showPage adds a scrolled page.
                                oa.setOpac(listItemOpac, true)
                                // the new titles have no further pages to scroll to
                                clearOnScrollListeners()
                                layoutManager = lm
                                setHasFixedSize(true)
                                adapter = oa
                                Log.d("dataItemFirstShow", listItemOpac.size.toString())
                            }
                        } catch (e: Exception) {
                            Log.d("errorStatus:", e.message.toString())
                            loading(false)
                        }
                        loading(false)
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable?
                    ) {
                        Log.d("track_fail_2", "$statusCode")
                        Log.d("track_fail_msg_fail", responseBody.toString())
                        loading(false)
                    }
                }
            )
        }
    }

    /**
     * Searches for keyword from page 1 and replaces the list with the hits. A non-empty result
     * arms a scroll listener that requests further pages for the same keyword.
     */
    private fun showSearchOpac(keyword: String = "") {
        loading(true)

        page = 1

        // Uri.encode turns the keyword into one path segment: "a b/c" becomes "a%20b%2Fc", giving
        // .../index.php/search/a%20b%2Fc/1.
        val apiRoot =
            BuildConfig.BASE_API.plus("/index.php/search/${Uri.encode(keyword)}/$page")
        AsyncHttpClient(false, 80, 443).apply {
            // The keyword is encoded above; the client's own encoding would decode its "/", "?" and "#" again.
            setURLEncodingEnabled(false)
            addHeader("pkg", "id.ac.calvevio.opac.m.slims")
            get(
                apiRoot,
                object : AsyncHttpResponseHandler() {
                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        try {
                            val result = String(responseBody!!)
                            val dataList = JSONObject(result).getJSONArray("d")
                            listItemOpac.clear()
                            for (i in 0 until dataList.length()) {
                                val data = dataList.getJSONObject(i)
                                listItemOpac.add(
                                    OpacModel(
                                        id = data.getString("id").toInt(),
                                        title = data.getString("title"),
                                        author = data.getString("author"),
                                        url = data.getString("url")
                                    )
                                )
                            }
                            Log.d("dataItemFirstSearch", listItemOpac.size.toString())
                            bind.opacRv.apply {
                                oa.setOpac(listItemOpac, true)
                                layoutManager = lm
                                setHasFixedSize(true)
                                adapter = oa
                                // drop listeners of earlier searches so paging follows the current keyword
                                clearOnScrollListeners()
                                // An empty first page adds no listener, so scrolling never asks
                                // for page 2 of a search with no hits.
                                if (listItemOpac.size != 0) {
                                    bind.opacRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                            // Only downward scrolls count. For example, with 4
                                            // attached rows, first fully visible position 6 and 10
                                            // items in oa, 4 + 6 >= 10, so the next page is
                                            // requested unless one is already pending.
                                            if (dy > 0) {
                                                val visibleItemCount: Int = lm.childCount
                                                val pastVisibleItems: Int = lm.findFirstCompletelyVisibleItemPosition()
                                                val total: Int = oa.itemCount
                                                if (!isLoading) {
                                                    if (visibleItemCount + pastVisibleItems >= total) {
                                                        // keyword is the one this search captured, not the
                                                        // current text in the SearchView.
                                                        loadMorePage(keyword)
                                                    }
                                                }
                                            }
                                            super.onScrolled(recyclerView, dx, dy)
                                        }
                                    })
                                }
                            }
                        } catch (e: Exception) {
                            Log.d("errorStatus:", e.message.toString())
                            loading(false)
                        }
                        loading(false)
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable?
                    ) {
                        Log.d("track_fail_2", "$statusCode")
                        Log.d("track_fail_msg_fail", responseBody.toString())
                        loading(false)
                    }
                }
            )
        }
    }

    /**
     * Requests the next search page for keyword. The page is shown only once both the response and
     * a fixed 5000 ms delay are done, and isLoading stays true until then so scrolling cannot
     * start another request.
     */
    private fun loadMorePage(keyword: String) {
        isLoading = true
        reload(true)

        // Pre-increment advances the shared counter: page 1 yields nextPage 2 and page becomes 2.
        // showPage later compares page against nextPage.
        val nextPage = ++page
        // Emptied first, so that a failed page adds nothing.
        listItemOpac.clear()
        // showPage below shows the page once both the response has arrived and the 5000 ms have passed.
        var arrived = false
        var due = false
        // Assigned below, after the request is sent. onFinish runs it only once due is true, and
        // only run itself sets due, so showPage is assigned by then.
        lateinit var showPage: Runnable

        val apiRoot =
            BuildConfig.BASE_API.plus("/index.php/search/${Uri.encode(keyword)}/$nextPage")
        AsyncHttpClient(false, 80, 443).apply {
            setURLEncodingEnabled(false)
            addHeader("pkg", "id.ac.calvevio.opac.m.slims")
            get(
                apiRoot,
                object : AsyncHttpResponseHandler() {
                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        try {
                            val result = String(responseBody!!)
                            val dataList = JSONObject(result).getJSONArray("d")
                            listItemOpac.clear()
                            for (i in 0 until dataList.length()) {
                                val data = dataList.getJSONObject(i)
                                listItemOpac.add(
                                    OpacModel(
                                        id = data.getString("id").toInt(),
                                        title = data.getString("title"),
                                        author = data.getString("author"),
                                        url = data.getString("url")
                                    )
                                )
                            }
                            // An empty page shows a long toast and hides the reload view. page
                            // stays advanced and showPage still unlocks isLoading, so a later
                            // scroll asks for the number after it.
                            if (listItemOpac.size == 0) {
                                Toast.makeText(
                                    requireActivity().applicationContext,
                                    "Tidak ada data selanjutnya.",
                                    Toast.LENGTH_LONG
                                ).show()
                                reload(false)
                            }
                        } catch (e: Exception) {
                            Log.d("errorStatus:", e.message.toString())
                            reload(false)
                        }
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable?
                    ) {
                        Log.d("track_fail_2", "$statusCode")
                        Log.d("track_fail_msg_fail", responseBody.toString())
                        // Nothing is added on failure; onFinish and the timer still run showPage,
                        // which releases isLoading.
                        reload(false)
                    }

                    // Runs after onSuccess or onFailure.
                    override fun onFinish() {
                        // Whichever of onFinish and the timer comes second shows the page. If the
                        // 5000 ms have already passed, run has set due and returned early, so it
                        // is called again here.
                        arrived = true
                        if (due) showPage.run()
                    }
                }
            )
        }

        // on delay 5000L load data
        showPage = object : Runnable {
            // Runs 5000 ms after the request is sent, or when the response arrives if that is later.
            // Paging stays locked until then.
            override fun run() {
                // Setting due before the check lets a later onFinish call run again. Either order
                // gets past the return exactly once.
                due = true
                if (!arrived) return
                // A page whose search has since been replaced by a new listing (page reset to 1) is
                // not added.
                val pageItems = listItemOpac.takeIf { page == nextPage }
                // check whether the adapter has been initialized
                if (this@OpacFragment::oa.isInitialized) {
                    oa.setOpac(pageItems, false)
                    Log.d("dataItemScroll:", "${listItemOpac.size}, page-> $nextPage")
                    bind.opacRv.setHasFixedSize(true)
                    oa.notifyDataSetChanged()
                } else {
                    oa = OpacAdapter()
                    oa.setOpac(pageItems, false)
                    bind.opacRv.setHasFixedSize(true)
                    bind.opacRv.adapter = oa
                    oa.notifyDataSetChanged()
                }
                // Paging unlocks only here, so an empty or failed page still releases it, but not
                // before the 5000 ms.
                isLoading = false
                reload(false)
            }
        }
        // Handler() posts to the looper of the calling thread, here the one running the scroll
        // callback.
        Handler().postDelayed(showPage, 5000)
    }

    /**
     * Toggles the loading view used by full listings. The parameter shadows the isLoading field
     * and leaves the field unchanged.
     */
    private fun loading(isLoading: Boolean) {
        bind.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the reload view shown while a page is added; like loading, it leaves the isLoading
     * field alone.
     */
    private fun reload(isLoading: Boolean) {
        bind.reload.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

}
