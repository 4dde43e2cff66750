package com.weltevik.pinbobo.entity;

/**
 * The note editor's uploaded file. It is an UploadImgEntity, so the list that PicNoteFragment hands
 * to PicOrderCommitActivity as "uploadedPics" reads as List&lt;UploadImgEntity&gt; there.
 */
public class UploadImgIdEntity extends UploadImgEntity {
}
