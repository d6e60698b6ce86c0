/*
 * Shows three sections of mini programs: recent apps, the full list and favorites. Each section is
 * fetched on the IO dispatcher, parsed from JSON and drawn as one inflated row per item in its own
 * LinearLayout. The three loads start together in onViewCreated and can finish in any order, and
 * each one writes its own list and container. Row and header clicks go to MiniProgramClickListener
 * and SectionClickListener, which receive this fragment plus an index or an integer code, so the
 * internal lists and refreshFavoriteList are what those listeners act on. openAppDetail records a
 * launch and opens the detail screen, and toggleSectionVisibility flips a section between shown
 * and hidden.
 */
package app.miniapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.R
import app.call.BaseChatFragment
import app.databinding.FragmentAppsBinding
import androidx.core.os.bundleOf
import app.util5.ChatUtils
import app.util5.AppUtils
import app.util2.AppUtils.parseJson
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.models.MiniProgramItem
import com.py.hichat.models.ModelFavoriteList
import com.py.hichat.models.ModelMiniProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MiniProgramFragment : BaseChatFragment() {

    internal lateinit var binding: FragmentAppsBinding
    /**
     * Each list holds the items of the last successful load in server order. A row's listener
     * stores its position in the list, so a list and its rows must be replaced together or an
     * index will point at the wrong item.
     */
    internal val miniProgramList = ArrayList<MiniProgramItem>()
    internal val favoriteList = ArrayList<MiniProgramItem>()
    internal val recentAppsList = ArrayList<MiniProgramItem>()
    /**
     * Decides whether refreshFavoriteList shows a delete icon on each favorite row; it is reset to
     * false whenever favorites reload.
     */
    internal var isEditMode = false
    /**
     * Becomes true in onViewCreated, and nothing in this class sets it back to false.
     */
    internal var isViewCreated = false



    /**
     * Inflates the data-bound layout without attaching it and gives each clickable view its own
     * SectionClickListener code: 0 for btnBack, 1 for txtEdit, 2 for the favorites header, 3 for
     * the recent header and 4 for the mini-programs header.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false)


        binding.btnBack.setOnClickListener(SectionClickListener(this, 0)
        )

        binding.txtEdit.setOnClickListener(SectionClickListener(this, 1))

        binding.layoutMiniProgramsHeader.setOnClickListener(SectionClickListener(this, 4))

        binding.layoutRecentHeader.setOnClickListener(SectionClickListener(this, 3))

        binding.layoutFavoritesHeader.setOnClickListener(SectionClickListener(this, 2))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        isViewCreated = true

        // Loads recent apps off the main thread, then resumes on the lifecycle scope's main
        // dispatcher so it can touch views. The scope belongs to the view lifecycle owner, so
        // destroying the view cancels the coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            val resultRecent = withContext(Dispatchers.IO) {
                fetchRecentLauncher()
            }
            // The fragment can detach while the fetch runs, and requireContext and getString below
            // throw when it is not attached, so the result is dropped instead.
            if (!isAdded) return@launch
            // A null or empty response leaves the list, the rows and the empty-state text
            // unchanged.
            if (resultRecent?.isNotEmpty() == true) {
                val modelRecent = parseJson(ModelFavoriteList::class.java, resultRecent)

                // Only code 200 replaces the data. Any other code shows the model's
                // string-resource message and keeps the old rows.
                if (modelRecent.code == 200) {
                    val count = modelRecent.data.size

                    recentAppsList.clear()
                    recentAppsList.addAll(modelRecent.data)

                    // Removing the old rows first keeps a reload from duplicating them.
                    binding.layoutRecentApps.removeAllViews()

                    // An empty data array shows the empty text instead of an empty container.
                    if (recentAppsList.isEmpty()) {
                        binding.txtRecentEmpty.visibility = View.VISIBLE
                        binding.layoutRecentApps.visibility = View.GONE
                    } else {
                        binding.txtRecentEmpty.visibility = View.GONE
                        binding.layoutRecentApps.visibility = View.VISIBLE

                        for (i in recentAppsList.indices) {
                            val id = recentAppsList[i].id
                            val name = recentAppsList[i].name
                            val image = recentAppsList[i].image


                            val imageUrl = ChatUtils.normalizeUrl(recentAppsList[i].image)

                            val view = View.inflate(requireContext(), R.layout.item_popular_apps, null)

                            // Kind 2 marks a recent row, and the listener gets position i in
                            // recentAppsList; for example, the third row passes 2.
                            view.findViewById<LinearLayout>(R.id.layout_main)
                                .setOnClickListener(MiniProgramClickListener(this@MiniProgramFragment, i, 2))

                            view.findViewById<TextView>(R.id.txtName).text = recentAppsList[i].name
                            AppUtils.displayImage(view.findViewById<SimpleDraweeView>(R.id.imgAvatar),
                                ChatUtils.normalizeUrl(
                                    recentAppsList[i].image)
                            )

                            binding.layoutRecentApps.addView(view)
                        }
                    }
                } else {
                    val errorMessage = getString(modelRecent.strRes)
                    showToast(errorMessage)
                }
            }
        }


        // Loads the full mini-program list the same way as recent apps, but parses it as
        // ModelMiniProgram.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                fetchMiniProgramList()
            }
            if (!isAdded) return@launch

            if (result?.isNotEmpty() == true) {
                val model = parseJson(ModelMiniProgram::class.java, result)
                if (model.code == 200) {
                    val count = model.data.size

                    miniProgramList.clear()
                    miniProgramList.addAll(model.data)

                    binding.layoutMiniPrograms.removeAllViews()

                    if (miniProgramList.isEmpty()) {
                        binding.txtMiniProgramsEmpty.visibility = View.VISIBLE
                        binding.layoutMiniPrograms.visibility = View.GONE
                    } else {
                        binding.txtMiniProgramsEmpty.visibility = View.GONE
                        binding.layoutMiniPrograms.visibility = View.VISIBLE

                        for (i in miniProgramList.indices) {
                            val id = miniProgramList[i].id
                            val name = miniProgramList[i].name
                            val image = miniProgramList[i].image


                            val imageUrl = ChatUtils.normalizeUrl(miniProgramList[i].image)

                            val view = View.inflate(requireContext(), R.layout.item_popular_apps, null)

                            // Kind 3 marks a row of the full list, indexed into miniProgramList.
                            view.findViewById<LinearLayout>(R.id.layout_main)
                                .setOnClickListener(MiniProgramClickListener(this@MiniProgramFragment, i, 3))

                            view.findViewById<TextView>(R.id.txtName).text = miniProgramList[i].name
                            AppUtils.displayImage(view.findViewById<SimpleDraweeView>(R.id.imgAvatar),
                                ChatUtils.normalizeUrl(
                                    miniProgramList[i].image)
                            )

                            binding.layoutMiniPrograms.addView(view)
                        }
                    }

                } else {
                    val errorMessage = getString(model.strRes)
                    showToast(errorMessage)
                }
            }
        }

        // Favorites use the same fetch, attach check and error path, but drawing goes through
        // refreshFavoriteList so the list can be redrawn without another fetch.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                fetchFavoriteList()
            }
            if (!isAdded) return@launch
            if (result?.isNotEmpty() == true) {
                val model = parseJson(ModelFavoriteList::class.java, result)
                if (model.code == 200) {
                    val count = model.data.size

                    favoriteList.clear()
                    favoriteList.addAll(model.data)
                    // A fresh load always turns edit mode off and restores the edit label, so no
                    // delete icons show after a reload.
                    isEditMode = false
                    binding.txtEdit.setText(R.string.edit)
                    refreshFavoriteList()

                } else {
                    val errorMessage = getString(model.strRes)
                    showToast(errorMessage)
                }
            }
        }


    }

    /**
     * Rebuilds every favorite row from favoriteList and the current isEditMode, so call it after
     * changing either one. It must run on the main thread while the view exists, because it uses
     * binding and requireContext.
     */
    fun refreshFavoriteList() {
        binding.layoutFavoritesList.removeAllViews()

        // The empty text is paired with layoutFavorites, while the rows go into
        // layoutFavoritesList.
        if (favoriteList.isEmpty()) {
            binding.txtFavoritesEmpty.visibility = View.VISIBLE
            binding.layoutFavorites.visibility = View.GONE
        } else {
            binding.txtFavoritesEmpty.visibility = View.GONE
            binding.layoutFavorites.visibility = View.VISIBLE

            for (i in favoriteList.indices) {
                val id = favoriteList[i].id
                val name = favoriteList[i].name
                val image = favoriteList[i].image
                val icon = favoriteList[i].icon


                val imageUrl = ChatUtils.normalizeUrl(favoriteList[i].image)

                val view = View.inflate(requireContext(), R.layout.item_popular_apps, null)

                // Tapping a row sends kind 0 and tapping its delete icon sends kind 1, both with
                // the same index i into favoriteList.
                view.findViewById<LinearLayout>(R.id.layout_main)
                    .setOnClickListener(MiniProgramClickListener(this@MiniProgramFragment, i, kind = 0))

                view.findViewById<TextView>(R.id.txtName).text = favoriteList[i].name
                AppUtils.displayImage(view.findViewById<SimpleDraweeView>(R.id.imgAvatar),
                    ChatUtils.normalizeUrl(
                        favoriteList[i].image)
                )

                val imgDelete = view.findViewById<ImageView>(R.id.imgDelete)
                // isEditMode is read only while rows are built, so changing it has no visible
                // effect until this method runs again.
                imgDelete.setVisibility(if (isEditMode) View.VISIBLE else View.GONE)

                imgDelete.setOnClickListener(MiniProgramClickListener(this@MiniProgramFragment, i, kind = 1))

                binding.layoutFavoritesList.addView(view)
            }
        }
    }

    /**
     * Starts recording id as a recent launch, then opens ActivityAppsDetail without waiting for
     * the recording to finish. It needs a live view, because viewLifecycleOwner throws when there
     * is none, and it needs an attached context.
     */
    fun openAppDetail(
        type: Int,
        id: String,
        title: String,
        icon: String,
        link: String,
    ) {

        viewLifecycleOwner.lifecycleScope.launch {
            recordRecentLauncherCoroutine(id )
        }

        // The extras pass id, title, icon and type as given, flag the screen as a mini program,
        // and build the link with buildUrlWithQuery from type, link and an empty parameter list.
        ChatUtils.startActivityWithExtras(
            requireContext(), ActivityAppsDetail::class.java, bundleOf(
                Pair("KEY_ID", id),
                Pair("KEY_TITLE", title),
                Pair("KEY_ICON", icon),
                Pair("KEY_TYPE", type),
                Pair("KEY_IS_MINI_PROGRAM", true),
                Pair("KEY_LINK", ChatUtils.buildUrlWithQuery(type,link,emptyList())),
            )
        )
    }

    companion object {

        @JvmStatic
        fun toggleSectionVisibility(contentView: View, icon: ImageView) {
            icon.setImageResource(if (contentView.visibility == View.VISIBLE) R.drawable.ic_popular_outline else R.drawable.ic_popular_filled)
            contentView.visibility = if (contentView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

    }
}
