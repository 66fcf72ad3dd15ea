/*
 * Mutable data holder pairing a folder name with an image list that is created lazily.
 */
package app.folder;

import com.heytap.unified.comment.interaction.entry.Image;
import com.heytap.unified.comment.interaction.util.TextFormatter;

import java.util.ArrayList;

/**
 * 文件夹，数据类
 */
public class Folder
{
    private String name; // 文件夹名称
    private ArrayList<Image> images; // 图片；需要防空

    /**
     * Null images and images whose path TextFormatter reports as empty are skipped; the list is
     * created on the first accepted image.
     */
    public void addImage(Image image)
    {
        if(image == null || !TextFormatter.INSTANCE.isNotEmpty(image.getPath()))
        {
            return;
        }
        if(this.images == null)
        {
            this.images = new ArrayList<>();
        }
        this.images.add(image);
    }

    /**
     * May be null when no image has been added and no list was given.
     */
    public ArrayList<Image> getImages()
    {
        return images;
    }

    public void setImages(ArrayList<Image> images)
    {
        this.images = images;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Folder(String name, ArrayList<Image> images)
    {
        this.name = name;
        this.images = images;
    }

    public Folder(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "Folder{" + "name='" + name + '\'' + ", images=" + images + '}';
    }
}
