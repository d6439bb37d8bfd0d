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

/**
 * Lists menu products in one of two layouts: a photo layout or a text-only layout, chosen by the
 * company's isFotoCardapio flag.
 */
public class ProdutosAdapter extends BaseAdapter {

    private Context context;
    private List<Produto> produtos;
    private ButtonItemClickListener listener;
    private NumberFormat numberFormat;
    private Empresa empresa;

    /**
     * The list is held, not copied, so the caller must call notifyDataSetChanged after changing
     * it. Prices are formatted as currency for the device's default locale. The Empresa instance
     * captured here supplies the layout and sale flags for every row.
     */
    public ProdutosAdapter(Context context, List<Produto> produtos){
        this.context = context;
        this.produtos = produtos;
        numberFormat = NumberFormat.getCurrencyInstance();
        empresa = Empresa.getInstance();
    }

    /**
     * The listener may stay null; taps on the add button are then ignored.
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
        // The position doubles as the id, so ids do not stay stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Produto produto = produtos.get(position);
        if (empresa.isFotoCardapio()) {
            Stub stub;
            if (convertView == null) {
                stub = new Stub();
                convertView = View.inflate(context, R.layout.produto_item, null);
                stub.imagem = convertView.findViewById(R.id.imagem);
                stub.nome = convertView.findViewById(R.id.nomeproduto);
                stub.preco = convertView.findViewById(R.id.valor);
                stub.adicionar = convertView.findViewById(R.id.adicionarcarrinho);
                convertView.setTag(stub);
            } else {
                stub = (Stub) convertView.getTag();
            }
            // Picasso is only asked to load when the product has an image URL; otherwise a recycled
            // row drops its pending load and shows the placeholder. fit() scales the picture to
            // the ImageView bounds.
            if (produto.getImagem() != null) {
                Picasso.with(context).load(produto.getImagem()).placeholder(R.drawable.placeholder).fit().into(stub.imagem);
            } else {
                Picasso.with(context).cancelRequest(stub.imagem);
                stub.imagem.setImageResource(R.drawable.placeholder);
            }
            stub.nome.setText(produto.getNome());
            stub.preco.setText(numberFormat.format(produto.getValor()));
            // A new listener is attached on every bind so the captured position matches the row
            // now shown.
            stub.adicionar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });

            if (!empresa.isHasSale()) {
                stub.adicionar.setVisibility(View.GONE);
            }
        } else {
            StubSemImagem stubSemImagem;
            if (convertView == null) {
                stubSemImagem = new StubSemImagem();
                convertView = View.inflate(context, R.layout.produto_item_sem_imagem, null);
                stubSemImagem.nome = convertView.findViewById(R.id.nomeproduto);
                stubSemImagem.preco = convertView.findViewById(R.id.valor);
                stubSemImagem.adicionar = convertView.findViewById(R.id.adicionar);
                stubSemImagem.descricao = convertView.findViewById(R.id.descricaoproduto);
                convertView.setTag(stubSemImagem);
            } else {
                stubSemImagem = (StubSemImagem) convertView.getTag();
            }
            stubSemImagem.nome.setText(produto.getNome());
            stubSemImagem.preco.setText(numberFormat.format(produto.getValor()));
            stubSemImagem.descricao.setText(produto.getDescricao());
            stubSemImagem.adicionar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            Utils.aplicarFiltroPrimary(stubSemImagem.adicionar);

            if (!empresa.isHasSale()) {
                stubSemImagem.adicionar.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holders stored in the row tag, so findViewById runs only when a row is first inflated.
     */
    class Stub{
        ImageView imagem;
        TextView nome;
        TextView preco;
        Button adicionar;
    }

    class StubSemImagem{
        TextView nome;
        TextView preco;
        TextView descricao;
        ImageView adicionar;
    }
}
