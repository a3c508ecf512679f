/*
 * Fills the rows of the comment list from a list of Comment objects. getItemView inflates a row
 * once and caches its child views in a CommentViewHolder on the view's tag. It then binds the
 * pictures, avatar, nickname, VIP icon, content, time and click actions, hiding each field whose
 * value is empty. Each picture slot gets its own preview listener with a shared Intent aimed at
 * ImageViewDialogActivity, and the like icon and like count get reply and remove listeners bound
 * to the comment and its position.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.ImageViewDialogActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.LayoutImageView;
import cn.zhui.client2572937.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends ItemAdapterBase {

    BaseActivity context;
    /**
     * ShowCommentsTask replaces this list on later pages, so getCount and getItem read whatever
     * list was set there.
     */
    ArrayList items;

    private LayoutInflater inflater;
    /**
     * The owning list view, handed to each holder and listener so they can reach it.
     */
    final WeShopCommentListView commentList;

    public CommentAdapter(WeShopCommentListView view, BaseActivity context, ListConfig listConfig, ArrayList items) {
        super(context, listConfig, items);
        commentList = view;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so a comment inserted at index 0 shifts the id of every
        // other row.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A null comment, or one with a null avatar, returns convertView as it is, without binding
        // anything.
        Comment c = (Comment) items.get(position);

        if (c == null) {
            return view;
        }

        if (c.avatar == null) {
            return view;
        }

        CommentViewHolder holder;

        // 通过判断convertView的值可以知道当前的条目是否是一个别复用的
        if (null == view || view.getTag() == null) {
            holder = new CommentViewHolder(this.commentList);
            // 获得当前条目的视图
            view = inflater.inflate(R.layout.weshop_comment_item_layout, null);
            holder.avatar = (ImageView) view.findViewById(R.id.comment_avatar);
            holder.nickname = (TextView) view.findViewById(R.id.comment_nickname);
            holder.vipIcon = (ImageView) view.findViewById(R.id.comment_vip_icon);
            holder.content = (TextView) view.findViewById(R.id.comment_content);
            holder.time = (TextView) view.findViewById(R.id.comment_time);
            holder.likeIcon = (ImageView) view.findViewById(R.id.comment_like_icon);
            holder.likeCount = (TextView) view.findViewById(R.id.comment_like);

            holder.pictures = (LayoutImageView) view.findViewById(R.id.comment_pictures);

            view.setTag(holder);
        } else {
            // 不是第一次显示，而是重复使用，那直接使用ViewHolder即可
            holder = (CommentViewHolder) view.getTag();
        }

        if (c.pictures != null && c.pictures.size() > 0) {

            holder.pictures.setVisibility(View.VISIBLE);
            holder.pictures.setImageResource(context, c.pictures);

            // One Intent is shared by all preview listeners of this row, and each listener
            // receives it together with the comment.
            Intent intent = new Intent(context, ImageViewDialogActivity.class);

            // A single picture uses its own single-image view, and the first slot's listener is
            // set whenever any picture exists. Slots are wired by count, so 3 pictures wire the
            // first, second and third, and at most nine slots get listeners.
            if (c.pictures.size() == 1) {
                holder.pictures.getSingleImage().setOnClickListener(new SinglePicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 0) {
                holder.pictures.getFirstImage().setOnClickListener(new FirstPicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 1) {
                holder.pictures.getSecondImage().setOnClickListener(new SecondPicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 2) {
                holder.pictures.getThirdImage().setOnClickListener(new ThirdPicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 3) {
                holder.pictures.getFourthImage().setOnClickListener(new FourthPicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 4) {
                holder.pictures.getFifthImage().setOnClickListener(new FifthPicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 5) {
                holder.pictures.getSixthImage().setOnClickListener(new SixthPicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 6) {
                holder.pictures.getSeventhImage().setOnClickListener(new SeventhPicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 7) {
                holder.pictures.getEighthImage().setOnClickListener(new EighthPicturePreviewListener(this, intent, c));
            }
            if (c.pictures.size() > 8) {
                holder.pictures.getNinthImage().setOnClickListener(new NinthPicturePreviewListener(this, intent, c));
            }
        } else {
            holder.pictures.setVisibility(View.GONE);
        }

        // Each text field is compared with the empty string, and an empty one hides its view.
        if (!c.avatar.equals("")) {
            holder.avatar.setVisibility(View.VISIBLE);
            // The requested size is the screen width by 73.9% of it: a width of 1080 gives
            // 1080×739/1000 = 798.12, truncated to 798 by integer division.
            context.imageLoader.loadImage(
                    context,
                    ApiClient.getImageUrl(context, c.avatar, context.screenWidth, (context.screenWidth * 739) / 1000),
                    holder.avatar, context.defaultImage, 0, 0, null, 0);
        } else {
            holder.avatar.setVisibility(View.GONE);
        }

        if (!c.nickname.equals("")) {
            holder.nickname.setVisibility(View.VISIBLE);
            holder.nickname.setText(c.nickname);
        } else {
            holder.nickname.setVisibility(View.GONE);
        }

        // vipLevel 0 hides the icon, 1 picks the first VIP drawable, and any other value,
        // negatives included, picks the other one.
        if (c.vipLevel != 0) {
            holder.vipIcon.setVisibility(View.VISIBLE);
            if (c.vipLevel == 1) {
                holder.vipIcon.setImageResource(R.drawable.comment_vip_1);
            } else {
                holder.vipIcon.setImageResource(R.drawable.comment_vip_0);
            }
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        if (!c.content.equals("")) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(c.content);
        } else {
            holder.content.setVisibility(View.GONE);
        }

        if (!c.time.equals("")) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(c.time);
        } else {
            holder.time.setVisibility(View.GONE);
        }

        // The like count view is shown only when replyEnabled is set, and its click removes this
        // comment; the like icon gets the reply listener in every case.
        if (c.replyEnabled) {
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.likeCount.setOnClickListener(new CommentRemoveClickListener(this, c, position));
        } else {
            holder.likeCount.setVisibility(View.GONE);
        }

        holder.likeIcon.setOnClickListener(new ReplyClickListener(this, c, position));

        return view;
    }
}
