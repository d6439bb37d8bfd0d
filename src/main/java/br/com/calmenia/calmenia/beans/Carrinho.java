/*
 * Keeps the shopping cart as one Pedido plus a selected Empresa, stored as Gson JSON under the key
 * carrinho in a private SharedPreferences file of the same name. getInstance reloads that JSON
 * into a static field on each call, and the instance methods act on that static copy rather than
 * on this, so they see whatever the latest getInstance loaded. Each method that changes the order
 * ends in saveInstance, which broadcasts CARRINHOUPDATED and queues the JSON write with apply.
 * limparCarrinho stores null, so the next getInstance starts over with an empty Pedido.
 */
package br.com.calmenia.calmenia.beans;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import br.com.calmenia.calmenia.R;
import br.com.calmenia.calmenia.application.JustRestaurant;
import br.com.calmenia.calmenia.enums.TipoPedido;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class Carrinho{

    /**
     * Shared, last loaded cart; replaced on every getInstance call.
     */
    private static Carrinho carrinho;
    private Pedido pedido;
    private Empresa empresaSelecionada;

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public void adicionarItemAoCarrinho(ItemPedido item) {
        carrinho.getPedido().adicionarItem(item);
        // The analytics event records the unit price, the currency code from the moeda string
        // resource, the product description as name, the category description as type, and the
        // quantity as custom attribute Qtd.
        Answers.getInstance().logAddToCart(new AddToCartEvent()
                .putItemPrice(BigDecimal.valueOf(item.getValorUnitario()))
                .putCurrency(Currency.getInstance(JustRestaurant.getAppContext().getString(R.string.moeda)))
                .putItemName(item.getProduto().getDescricao())
                .putItemType(item.getProduto().getCategoria().getDescricao())
                .putCustomAttribute("Qtd", item.getQuantidade())
                .putItemId(item.getProduto().getId()));
        saveInstance(carrinho);
    }

    public Empresa getEmpresaSelecionada() {
        return empresaSelecionada;
    }

    public void setEmpresaSelecionada(Empresa empresaSelecionada) {
        this.empresaSelecionada = empresaSelecionada;
    }

    public void removerItemDoCarrinho(int item) {
        carrinho.getPedido().removerItem(item);
        saveInstance(carrinho);
    }

    public void setItensPedido(List<ItemPedido> itens) {
        carrinho.getPedido().setItensPedidos(itens);
        saveInstance(carrinho);
    }

    public static Carrinho getInstance() {
        SharedPreferences sharedPreferences = JustRestaurant.getAppContext().getSharedPreferences("carrinho", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson returns null for a null string, so both a first run and a cleared cart fall into
        // the new-cart branch.
        carrinho = gson.fromJson(sharedPreferences.getString("carrinho", null), Carrinho.class);
        if(carrinho == null) {
            carrinho = new Carrinho();
            carrinho.setPedido(new Pedido());
        } else {
            // JSON saved without a pedido would otherwise leave getPedido null for the methods
            // that add or remove items.
            if(carrinho.getPedido() == null) {
                carrinho.setPedido(new Pedido());
            }
        }
        return carrinho;
    }

    public void update() {
        saveInstance(carrinho);
    }

    public void saveInstance(Carrinho carrinho) {
        Intent i = new Intent("CARRINHOUPDATED");
        JustRestaurant.getAppContext().sendBroadcast(i);
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = JustRestaurant.getAppContext().getSharedPreferences("carrinho", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The parameter, not the static field, is serialized; every caller in this class passes
        // the static cart.
        editor.putString("carrinho", gson.toJson(carrinho));
        editor.apply();
    }

    public void limparCarrinho() {
        SharedPreferences sharedPreferences = JustRestaurant.getAppContext().getSharedPreferences("carrinho", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Sends no CARRINHOUPDATED broadcast and leaves the static field as it is until the next
        // getInstance.
        editor.putString("carrinho", null);
        editor.apply();
    }

    /**
     * Returns false when the order has a type and at least one item and, for KONDELIVERY, a
     * delivery address; or, lacking type or items, when Comanda has an id. Example: KONDELIVERY
     * with two items and no address gives true.
     */
    public boolean selecionarFormaDeEntrega() {
        boolean retorno = true;
        if(carrinho.getPedido().getTipoPedido() != null && carrinho.getPedido().getItensPedidos() != null && carrinho.getPedido().getItensPedidos().size() > 0) {
            if(carrinho.getPedido().getTipoPedido() == TipoPedido.KONDELIVERY) {
                if(carrinho.getPedido().getEnderecoEntrega() != null) {
                    retorno = false;
                }
            } else {
                retorno = false;
            }
        } else {
            if(Comanda.getInstance().getId() != null) {
                retorno = false;
            }
        }
        return retorno;
    }

}
