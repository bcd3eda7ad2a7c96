/*
 * Shared state is binding, set in onCreate and read later by StyleAdapter and, through
 * insertSymbol, by each SymbolAdapter. Two static tables drive the screen: SYMBOL_PAGES feeds
 * SymbolPagerAdapter, which gives each page its own grid and SymbolAdapter, and FRAMES feeds
 * StyleAdapter. Symbol taps, the delete button, typing and taking a frame back all change
 * editSpecial, whose text watcher then rebinds every StyleAdapter row.
 */
package com.apps.sensibilidade20.java;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.apps.sensibilidade20.R;
import com.apps.sensibilidade20.core.utils.SimpleTextWatcher;
import com.apps.sensibilidade20.databinding.DeleteMainBinding;
import com.apps.sensibilidade20.databinding.ItemEmojiBinding;
import com.apps.sensibilidade20.databinding.LayoutFragmentEmojiBinding;
import com.apps.sensibilidade20.databinding.SpecialItemLayoutBinding;

/**
 * Nickname editor with an in-app symbol keyboard: the tabs page through sets of symbols, a tapped
 * symbol goes in at the cursor of editSpecial, and the list below shows the nickname in a few
 * frames, each to copy or to take back into the editor.
 */
public class SpecialCharacterActivity extends AppCompatActivity {

    // One tab per set: its title, then its symbols separated by spaces.
    private static final String[][] SYMBOL_PAGES = {
            {"★", "★ ☆ ✦ ✧ ✩ ✪ ✫ ✬ ✭ ✮ ✯ ✰ ⁂ ❂ ✵ ✶ ✷ ✸ ✹ ✺"},
            {"♛", "♛ ♚ ♔ ♕ ♠ ♣ ♥ ♦ ♤ ♧ ♡ ♢ ☠ ☢ ☣ ⚔ ⚡ ☯ ☮ ✞"},
            {"『』", "『 』 【 】 《 》 〖 〗 「 」 ꧁ ꧂ ╰ ╯ ╭ ╮ ︻ ╦ ╤ ─"},
            {"ᴀʙᴄ", "ᴀ ʙ ᴄ ᴅ ᴇ ꜰ ɢ ʜ ɪ ᴊ ᴋ ʟ ᴍ ɴ ᴏ ᴘ ǫ ʀ ꜱ ᴛ ᴜ ᴠ ᴡ ʏ ᴢ"},
            {"①", "① ② ③ ④ ⑤ ⑥ ⑦ ⑧ ⑨ ⑩ ❶ ❷ ❸ ❹ ❺ ❻ ❼ ❽ ❾ ❿"},
            {"➤", "← → ↑ ↓ ↔ ⇄ ⇆ ➤ ➳ ➵ ➶ ➷ ➸ ➹ ➺ ➻ ➼ ➽ ➾ ⟿"},
    };

    // The frames the nickname is shown in: text before it, text after it.
    private static final String[][] FRAMES = {
            {"꧁", "꧂"}, {"『", "』"}, {"★彡", "彡★"}, {"☠ ", " ☠"}, {"︻╦╤─ ", ""},
    };

    /**
     * Assigned once in onCreate before any adapter exists; symbol taps, the delete button and
     * StyleAdapter rows all reach editSpecial through it.
     */
    private DeleteMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeleteMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ibBackCharacterSpecial.setOnClickListener(v -> finish());
        binding.btnDelete.setOnClickListener(v -> deleteBeforeCursor());

        binding.viewPagerSpecialText.setAdapter(new SymbolPagerAdapter());
        // Run after setAdapter, so the tabs come from the adapter's count and page titles, e.g. ★
        // for the first set.
        binding.tabs.setupWithViewPager(binding.viewPagerSpecialText);

        StyleAdapter styles = new StyleAdapter();
        binding.recycleSpecialText.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleSpecialText.setAdapter(styles);
        // StyleAdapter keeps no copy of the nickname and reads editSpecial at bind time, so this
        // watcher is what keeps its rows current.
        binding.editSpecial.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every row embeds the whole nickname, so any edit changes all FRAMES.length
                // (five) rows at once.
                styles.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inserts at the cursor, which then stands after the symbol; with no cursor yet, appends.
     */
    private void insertSymbol(String symbol) {
        Editable text = binding.editSpecial.getText();
        // getSelectionStart gives -1 when the field has no cursor, which the next line turns into
        // an append; e.g. text ab, cursor 1, symbol ★ gives a★b.
        int cursor = binding.editSpecial.getSelectionStart();
        text.insert(cursor < 0 ? text.length() : cursor, symbol);
    }

    /**
     * Removes the character (a whole code point) before the cursor; nothing at the start.
     */
    private void deleteBeforeCursor() {
        Editable text = binding.editSpecial.getText();
        // Both -1 (no cursor) and 0 fail the check below, so the text is left alone.
        int cursor = binding.editSpecial.getSelectionStart();
        if (cursor > 0) {
            // Steps back one code point, so a surrogate pair goes whole; for a★ with cursor 2 the
            // range is 1 to 2.
            text.delete(Character.offsetByCodePoints(text, cursor, -1), cursor);
        }
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip's label is the R.string.nickname text; its content is the framed string.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.nickname), text));
        Toast.makeText(this, R.string.copy, Toast.LENGTH_SHORT).show();
    }

    /**
     * One ViewHolder type for both lists; item keeps the typed binding so onBind reaches the views
     * directly.
     */
    private static class Holder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        final B item;

        Holder(B item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    /**
     * One page per symbol set: a grid of the set's symbols.
     */
    private class SymbolPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return SYMBOL_PAGES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return SYMBOL_PAGES[position][0];
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Attached to container at once (true), since a PagerAdapter adds its page itself;
            // destroyItem later removes this same root.
            LayoutFragmentEmojiBinding page = LayoutFragmentEmojiBinding.inflate(getLayoutInflater(), container, true);
            // Six cells per row: the first set's 20 symbols fill three full rows and two cells of
            // a fourth.
            page.recycleView.setLayoutManager(new GridLayoutManager(SpecialCharacterActivity.this, 6));
            // Splitting on single spaces gives one symbol per cell; a doubled space in a
            // SYMBOL_PAGES string would give an empty cell.
            page.recycleView.setAdapter(new SymbolAdapter(SYMBOL_PAGES[position][1].split(" ")));
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private class SymbolAdapter extends RecyclerView.Adapter<Holder<ItemEmojiBinding>> {
        private final String[] symbols;

        SymbolAdapter(String[] symbols) {
            this.symbols = symbols;
        }

        @Override
        public int getItemCount() {
            return symbols.length;
        }

        @NonNull
        @Override
        public Holder<ItemEmojiBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder<>(ItemEmojiBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<ItemEmojiBinding> holder, int position) {
            String symbol = symbols[position];
            holder.item.emojiType.setText(symbol);
            holder.itemView.setOnClickListener(v -> insertSymbol(symbol));
        }
    }

    /**
     * The nickname in each frame of FRAMES, rebound whenever the nickname changes.
     */
    private class StyleAdapter extends RecyclerView.Adapter<Holder<SpecialItemLayoutBinding>> {
        @Override
        public int getItemCount() {
            return FRAMES.length;
        }

        @NonNull
        @Override
        public Holder<SpecialItemLayoutBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder<>(SpecialItemLayoutBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<SpecialItemLayoutBinding> holder, int position) {
            // Prefix, current text, suffix: for nickname abc, row 0 shows ꧁abc꧂; the ︻╦╤─ frame
            // has an empty suffix, so it only prefixes.
            String styled = FRAMES[position][0] + binding.editSpecial.getText() + FRAMES[position][1];
            holder.item.textSpecialItem.setText(styled);
            // Copies styled as captured at this bind; the watcher rebinds on each edit, so it
            // matches the shown text.
            holder.item.imageCoppySpecial.setOnClickListener(v -> copy(styled));
            holder.item.imageEditSpecial.setOnClickListener(v -> {
                // setText fires the watcher, so each row re-frames the framed text: taking back
                // ꧁abc꧂ makes row 1 show 『꧁abc꧂』.
                binding.editSpecial.setText(styled);
                binding.editSpecial.setSelection(binding.editSpecial.length());
            });
        }
    }
}
