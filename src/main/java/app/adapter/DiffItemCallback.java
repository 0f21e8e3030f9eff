/*
 * Tells DiffUtil whether two list entries are the same item and whether that item's contents
 * changed, for one of four element types chosen by the kind passed at construction. Kind 0 is
 * AdultModel, 1 is File and 2 is ImageStream, and any other value is treated as VideoStream. The
 * list must hold only that type, or the casts throw ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.teldeto.allsocial.fastsave.model.AdultModel;
import com.teldeto.allsocial.fastsave.model.twitterGraph.ImageStream;
import com.teldeto.allsocial.fastsave.model.twitterGraph.VideoStream;

import java.io.File;
import java.util.Objects;

public final class DiffItemCallback extends DiffUtil.ItemCallback {

   /**
    * Fixed per instance; MixedListAdapter passes 0 for its AdultModel rows.
    */
   public final int kind;

   public DiffItemCallback(int i) {
       this.kind = i;
    }

    /**
     * For kinds 0 to 2, areContentsTheSame compares whole values with equals. For VideoStream it
     * uses url plus length, the same test as areItemsTheSame.
     */
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {

        switch(this.kind) {
        
        case 1: {
        File file = (File)obj;
            File  newList= (File) obj2;
// File.equals compares path strings, so a relative and an absolute path to the same file match as
// items by absolute path but still differ here, and the row is rebound.
return file.equals(newList);    
        }
        case 0: {
        AdultModel adultModel = (AdultModel)obj;
            AdultModel  newList= (AdultModel) obj2;
return adultModel.equals(newList);
        }
        case 2: {
        ImageStream imageStream = (ImageStream)obj;
            ImageStream  newList= (ImageStream) obj2;
            return imageStream.equals(newList);
        }
        default:
        
        VideoStream videoStream = (VideoStream)obj;
            VideoStream videoStream2 = (VideoStream) obj2;
            return Objects.equals(videoStream.getUrl(), videoStream2.getUrl()) && videoStream.getLength() == videoStream2.getLength();
        
        
        }
        

    }

    /**
     * areItemsTheSame compares keys only: the absolute path for File, adtUrl for AdultModel, and url plus length
     * for both stream types.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch(this.kind) {
        
        case 1: {
           File  file = (File)obj;
            File  newList= (File) obj2;
return Objects.equals(file.getAbsolutePath(), newList.getAbsolutePath());  
        
        }
        case 0: {
               AdultModel   adultModel =  (AdultModel)obj;
           AdultModel   newList =(AdultModel) obj2;
// Objects.equals makes two null URLs count as the same item.
return Objects.equals(adultModel.getAdtUrl(), newList.getAdtUrl());
        
        }
        case 2: {
           ImageStream  imageStream = (ImageStream)obj;
            ImageStream  newList= (ImageStream) obj2;
            // Two streams at the same url but with lengths 100 and 200 count as distinct items.
            return Objects.equals(imageStream.getUrl(), newList.getUrl()) && imageStream.getLength() == newList.getLength();
        
        
        
        }
        default:
        
        VideoStream  videoStream = (VideoStream)obj;
            VideoStream  newList = (VideoStream) obj2;
            return Objects.equals(videoStream.getUrl(), newList.getUrl()) && videoStream.getLength() == newList.getLength();
        
        }
    }

    }
