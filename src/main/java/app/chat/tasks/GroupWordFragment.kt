package app.chat.tasks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.FragmentCreateGroupWordsBinding
import app.forward.ScreenClickDispatcher
import app.forward.SearchableListAdapter
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup

/**
 * The banned-words step of creating a group. selectedContacts holds every word of the new group
 * (the host's wordList is kept equal to it), words the ones the list shows; the title bar's add
 * button (CreateGroupToolbarClickListener kind 2) adds a word, a row's delete button removes one
 * (GroupWordClickListener), the search box filters the list.
 */
class GroupWordFragment : BaseChatFragment() {

    lateinit var binding: FragmentCreateGroupWordsBinding
    var listener: Any? = null
    val words = ArrayList<String>()
    val selectedContacts = ArrayList<String>()
    lateinit var wordAdapter: SearchableListAdapter
    val mCreateGroupWordListRecyclerViewAdapter: SearchableListAdapter get() = wordAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ActivityCreateGroup
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_group_words, container, false)
        (listener as? ActivityCreateGroup)?.let { host ->
            host.wordFragment = this
            host.setPageTitle(getString(R.string.group_set_word_setting))
            selectedContacts.clear()
            selectedContacts.addAll(host.wordList)
        }
        words.clear()
        words.addAll(selectedContacts)
        wordAdapter = SearchableListAdapter(requireContext(), words, this)
        wordAdapter.setOriList(selectedContacts)
        binding.wordList.layoutManager = LinearLayoutManager(context)
        binding.wordList.adapter = wordAdapter
        binding.inputField.doAfterTextChanged { wordAdapter.searchWord(it?.toString() ?: "") }
        binding.clearImage.setOnClickListener(ScreenClickDispatcher(10, this))
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        (listener as? ActivityCreateGroup)?.let { if (it.wordFragment === this) it.wordFragment = null }
        listener = null
    }
}
