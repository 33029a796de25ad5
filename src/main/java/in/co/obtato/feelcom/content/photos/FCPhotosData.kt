/*
 * Holds the photo gallery menu label, table name and image base location as constants.
 */
package `in`.co.obtato.feelcom.content.photos

object FCPhotosData {

    const val photosMenuName = "Photo Gallery"
    const val photosTableName = "piping_photos"

    const val photoGalleryLocation = "https://www.photos.example/images/gallery/"
}
