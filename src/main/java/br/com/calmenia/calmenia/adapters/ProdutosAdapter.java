/*
 * Feeds a list widget with product rows, choosing per call between two row layouts by the shared
 * Empresa flag isFotoCardapio: one with a photo loaded by Picasso, one with a text description
 * instead. Each row keeps its child views in a holder stored as the view tag, so a recycled row
 * skips findViewById. In both layouts the add control reports the row position to the optional
 * ButtonItemClickListener, and it is hidden when the company has no sale. Prices use the default
 * locale's currency format, created once in the constructor.
 */
package br.com.calmenia.calmenia.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.calmenia.calmenia.R;
import br.com.calmenia.calmenia.beans.Empresa;
import br.com.calmenia.calmenia.beans.Produto;
import br.com.calmenia.calmenia.listeners.ButtonItemClickListener;
import br.com.calmenia.calmenia.utils.Utils;

import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.List;

public class ProdutosAdapter extends BaseAdapter {

    private Context context;
    private List<Produto> produtos;
    private ButtonItemClickListener listener;
    /**
     * Created once per adapter from the default locale, so a value of 12.5 is printed with that
     * locale's currency symbol and separators.
     */
    private NumberFormat numberFormat;
    /**
     * Its isFotoCardapio and isHasSale flags decide, on every getView call, which layout a row
     * uses and whether its add control is hidden.
     */
    private Empresa empresa;

    public ProdutosAdapter(Context context, List<Produto> produtos){
        this.context = context;
        this.produtos = produtos;
        numberFormat = NumberFormat.getCurrencyInstance();
        empresa = Empresa.getInstance();
    }

    /**
     * May stay unset; both click handlers check for null and then do nothing.
     */
    public void setListener(ButtonItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return produtos.size();
    }

    @Override
    public Object getItem(int position) {
        return produtos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id only points to the same product while the list
        // keeps its order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh inflate with a new holder saved as the tag; otherwise
        // the holder is read back from the tag set when that view was first inflated.
        Produto produto = produtos.get(position);
        if (empresa.isFotoCardapio()) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.produto_item, null);
                holder.imagem = convertView.findViewById(R.id.imagem);
                holder.nome = convertView.findViewById(R.id.nomeproduto);
                holder.preco = convertView.findViewById(R.id.valor);
                holder.adicionar = convertView.findViewById(R.id.adicionarcarrinho);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Picasso is only asked to load when the product has an image URL; otherwise a recycled
            // row drops its pending load and shows the placeholder. fit() scales the picture to
            // the ImageView bounds.
            if (produto.getImagem() != null) {
                Picasso.with(context).load(produto.getImagem()).placeholder(R.drawable.placeholder).fit().into(holder.imagem);
            } else {
                Picasso.with(context).cancelRequest(holder.imagem);
                holder.imagem.setImageResource(R.drawable.placeholder);
            }
            holder.nome.setText(produto.getNome());
            holder.preco.setText(numberFormat.format(produto.getValor()));
            // A new listener is set on every bind, so a recycled button reports this row's
            // position and not the one it was first built for.
            holder.adicionar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });

            // GONE rather than INVISIBLE, so the button takes no space in the row.
            if (!empresa.isHasSale()) {
                holder.adicionar.setVisibility(View.GONE);
            }
        } else {
            ViewHolderSemImagem holderSemImagem;
            if (convertView == null) {
                holderSemImagem = new ViewHolderSemImagem();
                convertView = View.inflate(context, R.layout.produto_item_sem_imagem, null);
                holderSemImagem.nome = convertView.findViewById(R.id.nomeproduto);
                holderSemImagem.preco = convertView.findViewById(R.id.valor);
                holderSemImagem.adicionar = convertView.findViewById(R.id.adicionar);
                holderSemImagem.descricao = convertView.findViewById(R.id.descricaoproduto);
                convertView.setTag(holderSemImagem);
            } else {
                holderSemImagem = (ViewHolderSemImagem) convertView.getTag();
            }
            holderSemImagem.nome.setText(produto.getNome());
            holderSemImagem.preco.setText(numberFormat.format(produto.getValor()));
            holderSemImagem.descricao.setText(produto.getDescricao());
            holderSemImagem.adicionar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            // The add icon is tinted through the shared Utils helper on every bind, reused rows
            // included.
            Utils.aplicarFiltroPrimary(holderSemImagem.adicionar);

            if (!empresa.isHasSale()) {
                holderSemImagem.adicionar.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holder for the photo layout, whose add control is a Button.
     */
    class ViewHolder{
        ImageView imagem;
        TextView nome;
        TextView preco;
        Button adicionar;
    }

    /**
     * Holder for the layout without a photo, where the add control is an ImageView and a
     * description text is shown.
     */
    class ViewHolderSemImagem{
        TextView nome;
        TextView preco;
        TextView descricao;
        ImageView adicionar;
    }
}
