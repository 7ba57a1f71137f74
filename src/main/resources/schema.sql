create table usuario (
	cod varchar(11) primary key,
	nome varchar(80) not null,
	senha varchar(8),
	email varchar(80),
	informe_programacao varchar(80),
	data_cadastro date
);

create table usuario_mensagens (
	usuario varchar(11) not null references usuario (cod),
	data_mensagem date not null,
	mensagem text not null
);

create table usuario_videos (
	usuario varchar(11) not null references usuario (cod),
	data_mensagem date not null,
	local_video varchar(255) not null
);

create table opec0070 (
	sigla varchar(10) primary key,
	programa varchar(80) not null
);

create table usuario_programa (
	usuario varchar(11) not null references usuario (cod),
	programa varchar(10) not null references opec0070 (sigla)
);
