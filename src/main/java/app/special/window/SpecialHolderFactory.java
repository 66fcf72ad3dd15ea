package app.special.window;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.home.databinding.FilmSpecialListSideSlipBinding;
import com.heytap.longvideo.home.ui.adapter.SpecialContentAdapter;
import com.heytap.longvideo.home.ui.adapter.holder.SpecialBigPicHolderBuilder;
import com.heytap.longvideo.home.ui.adapter.holder.SpecialChannelEntranceItemHolderBuilder;
import com.heytap.longvideo.home.ui.adapter.holder.SpecialPictureScrollItemHolderBuilder;
import com.heytap.longvideo.home.ui.adapter.holder.SpecialSquaredItemHolderBuilder;
import com.heytap.longvideo.home.ui.adapter.holder.SpecialTitleHolderBuilder;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import adapter.AdapterCallbacks;
import adapter.ViewHolderFactory;
import lifecycle.LifecycleHost;

/**
 * Picks the holder builder of a special page row by its item type (the types SpecialPageItemFactory
 * gives): 101 module title, 102 big picture (mode 1), 103 video window (mode 2), 107/109 side-slip
 * rows (modes 3/4) whose cards 108/110 a SpecialContentAdapter shows, 105/106 channel entrances,
 * 112/114 two- and three-column cards (modes 5/6). Other types have no builder: null.
 */
public class SpecialHolderFactory {

    public static ViewHolderFactory create(int viewType, LifecycleHost host) {
        switch (viewType) {
            case 101:
                return new SpecialTitleHolderBuilder(host);
            case 102:
                return new SpecialBigPicHolderBuilder(host);
            case 103:
                return new SpecialVideoWindowHolderBuilder(host);
            case 105:
            case 106:
                return new SpecialChannelEntranceItemHolderBuilder(host);
            case 107:
            case 109:
                return new SideSlipHolderBuilder(host);
            case 108:
            case 110:
                return new SpecialPictureScrollItemHolderBuilder(host);
            case 112:
            case 114:
                return new SpecialSquaredItemHolderBuilder(host);
            default:
                return null;
        }
    }

    /**
     * A side-slip row: its contents, one card each, in a horizontal list.
     */
    static class SideSlipHolderBuilder implements ViewHolderFactory {
        private final LifecycleHost host;

        SideSlipHolderBuilder(LifecycleHost host) {
            this.host = host;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            return new SideSlipHolder(FilmSpecialListSideSlipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), host);
        }
    }

    static class SideSlipHolder extends RecyclerView.ViewHolder implements AdapterCallbacks<FilmSpecialItemEntity> {
        private final SpecialContentAdapter adapter;

        SideSlipHolder(FilmSpecialListSideSlipBinding binding, LifecycleHost host) {
            super(binding.getRoot());
            adapter = new SpecialContentAdapter(host);
            binding.listEpisode.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            binding.listEpisode.setAdapter(adapter);
        }

        @Override
        public void onBindViewHolder(FilmSpecialItemEntity data, int position) {
            List<FilmSpecialItemEntity> cards = new ArrayList<>();
            if (data != null && data.getContents() != null) {
                List<SpecialContentEntity> contents = SpecialContentEntity.parseItemList(data);
                for (int i = 0; i < contents.size(); i++) {
                    contents.get(i).position = i;
                    cards.add(FilmSpecialItemEntity.buildContentEntity(contents.get(i)));
                }
            }
            adapter.setData(cards);
        }
    }
}
