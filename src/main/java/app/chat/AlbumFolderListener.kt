package app.chat

import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener
import com.melvora.data.media.MiMedia

/**
 * Receives the device's albums that GroupMemberFragment asks the picker library for. The first
 * album holds every image; its images become the sheet's media list, and the first page is shown.
 */
class AlbumFolderListener(val fragment: GroupMemberFragment) : OnQueryDataSourceListener<LocalMediaFolder> {
    override fun onComplete(result: List<LocalMediaFolder>) {
        val all = result.firstOrNull() ?: return
        fragment.memberList.clear()
        for (media in all.data) {
            fragment.memberList.add(MiMedia(media.id, media.fileName, media.realPath ?: media.path, media.duration).apply {
                albumName = media.parentFolderName
            })
        }
        fragment.pageIndex = 0
        fragment.loadNextPage()
    }
}
