// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): hands the preview its list.
package com.luck.picture.lib.observable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImagesObservable {
    private static final ImagesObservable INSTANCE = new ImagesObservable();
    private List<LocalMedia> previewData = new ArrayList<>();

    public static ImagesObservable getInstance() {
        return INSTANCE;
    }

    public void savePreviewMediaData(List<LocalMedia> data) {
        previewData = new ArrayList<>(data);
    }

    public List<LocalMedia> readPreviewMediaData() {
        return previewData;
    }
}
